/* Stand-in for the engine's tiled texture region: equal frames; its width and height are one frame's. */
package org.andengine.opengl.c.c;

public class f extends b {
	public final int count;

	public f(org.andengine.opengl.c.a_2 texture, float x, float y, float frameWidth, float frameHeight, int count) {
		super(texture, x, y, frameWidth, frameHeight);
		this.count = count;
	}
}
