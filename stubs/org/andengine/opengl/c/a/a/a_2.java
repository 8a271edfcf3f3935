/* Stand-in for the engine's bitmap texture atlas: a texture of the given size holding the asset images placed
 * in it, kept as their asset names in order. */
package org.andengine.opengl.c.a.a;

import java.util.ArrayList;
import java.util.List;

public class a_2 implements org.andengine.opengl.c.a_2 {
	public final List<String> sources = new ArrayList<String>();
	public boolean loaded;
	private final int width, height;

	public a_2(org.andengine.opengl.c.TextureManager textureManager, int width, int height, org.andengine.opengl.c.f options) {
		this.width = width;
		this.height = height;
	}

	@Override
	public void f() {
		loaded = true;
	}

	/** Clears the images placed in the atlas. */
	public void l() {
		sources.clear();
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
