/* Stand-in for the engine's alpha modifier. */
package org.andengine.c.a;

/**
 * Sets the entity's alpha between from and to by the eased fraction.
 */
public class a extends org.andengine.f.h.e {
	private final float from, to;
	private final org.andengine.f.h.a.b ease;

	public a(float duration, float from, float to, org.andengine.f.h.a.b ease) {
		super(duration, null);
		this.from = from;
		this.to = to;
		this.ease = ease;
	}

	@Override
	protected void apply(org.andengine.c.a_2 entity, float fraction) {
		entity.g(from + (to - from) * ease.ease(fraction));
	}
}
