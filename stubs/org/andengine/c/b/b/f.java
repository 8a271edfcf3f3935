/* Stand-in for the engine's particle scale initializer (a range). */
package org.andengine.c.b.b;

public class f {
	public final float min, max;

	public f(float min, float max) {
		this.min = min;
		this.max = max;
	}
}
