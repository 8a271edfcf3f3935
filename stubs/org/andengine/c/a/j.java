/* Stand-in for the engine's move-Y modifier. */
package org.andengine.c.a;

/**
 * Moves Y linearly, keeping the entity's current X.
 */
public class j extends org.andengine.f.h.e {
	private final float from, to;

	public j(float duration, float from, float to) {
		super(duration, null);
		this.from = from;
		this.to = to;
	}

	@Override
	protected void apply(org.andengine.c.a_2 entity, float fraction) {
		entity.a_(entity.g(), from + (to - from) * fraction);
	}
}
