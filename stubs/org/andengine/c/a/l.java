/* Stand-in for the engine's sequence modifier: runs its modifiers one after another. */
package org.andengine.c.a;

/**
 * Runs its modifiers in turn; it passes up a duration of 0, unlike AndEngine, where a sequence
 * lasts the sum of its modifiers.
 */
public class l extends org.andengine.f.h.e {
	private final org.andengine.f.h.e[] modifiers;
	private int current;

	public l(org.andengine.f.h.e... modifiers) {
		super(0, null);
		this.modifiers = modifiers;
	}

	@Override
	protected float advance(float seconds, org.andengine.c.a_2 entity) {
		float left = seconds;
		for (; current < modifiers.length; current++) {
			left -= modifiers[current].update(left, entity);
			if (!modifiers[current].finished) return seconds - left;
		}
		finished = true;
		return seconds - left;
	}

	@Override
	public void reset() {
		super.reset();
		current = 0;
		for (org.andengine.f.h.e modifier : modifiers) modifier.reset();
	}
}
