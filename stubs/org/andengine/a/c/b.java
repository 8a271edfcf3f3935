/* Stand-in for the engine's sound factory: opens the asset, which fails as on a device when it is missing. */
package org.andengine.a.c;

import android.content.Context;

import java.io.IOException;

public class b {
	public static a_2 a(SoundManager soundManager, Context context, String asset) throws IOException {
		context.getAssets().open(asset).close();
		return new a_2(asset);
	}
}
