/* Stand-in for the engine's sound factory: opens the asset, which fails as on a device when it is
 * missing, and adds the sound to the sound manager. */
package org.andengine.a.c;

import android.content.Context;

import java.io.IOException;

public class b {
	public static a_2 a(SoundManager soundManager, Context context, String asset) throws IOException {
		context.getAssets().open(asset).close();
		a_2 sound = new a_2(soundManager, asset);
		soundManager.sounds.add(sound);
		return sound;
	}
}
