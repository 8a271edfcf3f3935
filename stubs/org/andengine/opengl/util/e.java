/* Stand-in for the engine's GL state: only the translation of the model matrix, with push and pop. */
package org.andengine.opengl.util;

import java.util.ArrayDeque;

public class e {
	public float x, y, z;
	private final ArrayDeque<float[]> stack = new ArrayDeque<float[]>();

	public void j() {
		stack.push(new float[] { x, y, z });
	}

	public void k() {
		float[] top = stack.pop();
		x = top[0];
		y = top[1];
		z = top[2];
	}

	public void a(float dx, float dy, float dz) {
		x += dx;
		y += dy;
		z += dz;
	}
}
