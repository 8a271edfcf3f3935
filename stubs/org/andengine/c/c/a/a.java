/* Stand-in for the engine's coloured background; nothing is drawn. */
package org.andengine.c.c.a;

public class a {
	public final float red, green, blue;

	public a(float red, float green, float blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	/** Draws the colour: there is no GL in the stand-in. */
	public void a(org.andengine.opengl.util.e glState, org.andengine.b.a.a_2 camera) {
	}
}
