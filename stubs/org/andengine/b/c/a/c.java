/* Stand-in for the engine's ratio resolution policy: keeps the scene's width to height ratio. */
package org.andengine.b.c.a;

public class c {
	public final float width, height;

	public c(float width, float height) {
		this.width = width;
		this.height = height;
	}
}
