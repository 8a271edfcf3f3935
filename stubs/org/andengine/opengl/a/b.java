/* Stand-in for the engine's font factory: reads the typeface from the assets. */
package org.andengine.opengl.a;

import android.content.res.AssetManager;
import android.graphics.Paint;
import android.graphics.Typeface;

public class b {
	public static a_2 a(FontManager fontManager, org.andengine.opengl.c.a_2 texture, AssetManager assets, String asset, float size, boolean antialias, int color) {
		Paint paint = new Paint();
		paint.setTypeface(Typeface.createFromAsset(assets, asset));
		paint.setTextSize(size);
		paint.setAntiAlias(antialias);
		paint.setColor(color);
		return new a_2(paint);
	}
}
