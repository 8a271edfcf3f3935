/* Stand-in for the engine's rectangle particle emitter (centre x, y, width, height). */
package org.andengine.c.b.a;

public class d {
	public final float x, y, width, height;

	public d(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
