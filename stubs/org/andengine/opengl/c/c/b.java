/* Stand-in for the engine's texture region: a rectangle of a texture. */
package org.andengine.opengl.c.c;

public class b {
	public final org.andengine.opengl.c.a_2 texture;
	public final float x, y, width, height;

	public b(org.andengine.opengl.c.a_2 texture, float x, float y, float width, float height) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public float b() {
		return width;
	}

	public float c() {
		return height;
	}
}
