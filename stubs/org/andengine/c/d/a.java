/* Stand-in for the engine's rectangular shape: an entity with a size; nothing is drawn. */
package org.andengine.c.d;

public class a extends org.andengine.c.a_2 {
	public a(float x, float y, float width, float height) {
		super(x, y);
		this.width = width;
		this.height = height;
	}

	/** Scaled width. */
	public float n_() {
		return width * scaleX;
	}

	/** Scaled height. */
	public float o_() {
		return height * scaleY;
	}

	/** Draws the shape: there is no GL in the stand-in. */
	public void a(org.andengine.opengl.util.e glState, org.andengine.b.a.a_2 camera) {
	}
}
