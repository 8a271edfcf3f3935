/* Stand-in for the engine's loop modifier listener. */
package org.andengine.c.a;

public interface i {
	/** A loop started. */
	void a(org.andengine.f.h.h modifier, int loop, int loopCount);

	/** A loop ended. */
	void b(org.andengine.f.h.h modifier, int loop, int loopCount);
}
