/* Stand-in for the engine's atlas region factory: places an asset image in an atlas and returns its region, sized
 * by the image's real bounds; a missing asset or one that overflows the atlas fails as on a device. */
package org.andengine.opengl.c.a.a;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class b {
	public static org.andengine.opengl.c.c.b a(a_2 atlas, Context context, String asset, int x, int y) {
		BitmapFactory.Options bounds = place(atlas, context.getAssets(), asset, x, y);
		return new org.andengine.opengl.c.c.b(atlas, x, y, bounds.outWidth, bounds.outHeight);
	}

	public static org.andengine.opengl.c.c.f a(a_2 atlas, AssetManager assets, String asset, int x, int y, int columns, int rows) {
		BitmapFactory.Options bounds = place(atlas, assets, asset, x, y);
		return new org.andengine.opengl.c.c.f(atlas, x, y, bounds.outWidth / columns, bounds.outHeight / rows, columns * rows);
	}

	private static BitmapFactory.Options place(a_2 atlas, AssetManager assets, String asset, int x, int y) {
		BitmapFactory.Options bounds;
		try {
			bounds = imageBounds(assets, asset);
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed loading asset " + asset, e);
		}
		if (x + bounds.outWidth > atlas.getWidth() || y + bounds.outHeight > atlas.getHeight()) {
			throw new IllegalArgumentException(asset + " exceeds the bounds of its texture");
		}
		atlas.sources.add(asset);
		return bounds;
	}

	/** Reads an asset image's width and height without decoding its pixels. */
	public static BitmapFactory.Options imageBounds(AssetManager assets, String asset) throws IOException {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		InputStream in = assets.open(asset);
		try {
			BitmapFactory.decodeStream(in, null, bounds);
		} finally {
			in.close();
		}
		return bounds;
	}
}
