/* Stand-in for the engine's ease-in function: slow at first, quickening to the end. */
package org.andengine.f.h.a;

public class c extends b {
	private static final c INSTANCE = new c();

	public static c a() {
		return INSTANCE;
	}

	@Override
	public float ease(float fraction) {
		return fraction * fraction;
	}
}
