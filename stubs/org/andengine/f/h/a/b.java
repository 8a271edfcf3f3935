/* Stand-in for the engine's ease-out function: quick at first, slowing to the end. */
package org.andengine.f.h.a;

public class b {
	private static final b INSTANCE = new b();

	public static b a() {
		return INSTANCE;
	}

	/** The part of the change made when the given part of the time has passed. */
	public float ease(float fraction) {
		return fraction * (2 - fraction);
	}
}
