/* Stand-in for the engine's asset bitmap texture: one asset image, as big as the image is. */
package org.andengine.opengl.c.b;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;

public class a implements org.andengine.opengl.c.a_2 {
	public final String asset;
	public boolean loaded;
	private final int width, height;

	public a(org.andengine.opengl.c.TextureManager textureManager, AssetManager assets, String asset, org.andengine.opengl.c.f options) throws IOException {
		this.asset = asset;
		BitmapFactory.Options bounds = org.andengine.opengl.c.a.a.b.imageBounds(assets, asset);
		width = bounds.outWidth;
		height = bounds.outHeight;
	}

	@Override
	public void f() {
		loaded = true;
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}
}
