/* Stand-in for the engine's loop modifier: runs its modifier the given number of times, telling the loop listener
 * as each loop starts and ends. */
package org.andengine.c.a;

public class h extends org.andengine.f.h.h {
	private final int count;
	private final i loopListener;
	private final org.andengine.f.h.e modifier;
	private int loop;
	private boolean inLoop;

	public h(g listener, int count, i loopListener, org.andengine.f.h.e modifier) {
		super(listener);
		this.count = count;
		this.loopListener = loopListener;
		this.modifier = modifier;
	}

	@Override
	protected float advance(float seconds, org.andengine.c.a_2 entity) {
		float left = seconds;
		for (; loop < count; loop++) {
			if (!inLoop) {
				inLoop = true;
				loopListener.a(this, loop, count);
			}
			left -= modifier.update(left, entity);
			if (!modifier.finished) return seconds - left;
			inLoop = false;
			loopListener.b(this, loop, count);
			modifier.reset();
		}
		finished = true;
		return seconds - left;
	}

	@Override
	public void reset() {
		super.reset();
		loop = 0;
		inLoop = false;
		modifier.reset();
	}
}
