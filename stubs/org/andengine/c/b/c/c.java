/* Stand-in for the engine's particle expiry: a particle's lifetime in seconds, fixed or a range. */
package org.andengine.c.b.c;

public class c {
	public final float min, max;

	public c(float lifetime) {
		this(lifetime, lifetime);
	}

	public c(float min, float max) {
		this.min = min;
		this.max = max;
	}
}
