/* Stand-in for the engine's delay modifier: lets its span pass, changing nothing. */
package org.andengine.c.a;

public class b extends org.andengine.f.h.e {
	public b(float duration) {
		super(duration, null);
	}
}
