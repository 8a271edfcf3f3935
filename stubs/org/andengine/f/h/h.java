/* Stand-in for the engine's loop modifier type, the one loop listeners receive. */
package org.andengine.f.h;

public abstract class h extends e {
	protected h(org.andengine.c.a.g listener) {
		super(0, listener);
	}
}
