/* Stand-in for the engine's animated sprite listener. */
package org.andengine.c.e;

public interface b_2 {
	/** The animation started. */
	void a(a_2 sprite, int initialLoopCount);

	/** The shown frame changed. */
	void a(a_2 sprite, int oldFrameIndex, int newFrameIndex);

	/** One loop of a looping animation ended. */
	void b(a_2 sprite, int frameIndex, int remainingLoopCount);

	/** The animation ended. */
	void a(a_2 sprite);
}
