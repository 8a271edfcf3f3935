/* Stand-in for the engine's scale modifier. */
package org.andengine.c.a;

/**
 * Scales X and Y from one eased fraction, each between its own ends.
 */
public class k extends org.andengine.f.h.e {
	private final float fromX, toX, fromY, toY;
	private final org.andengine.f.h.a.b ease;

	public k(float duration, float fromX, float toX, float fromY, float toY, org.andengine.f.h.a.b ease) {
		super(duration, null);
		this.fromX = fromX;
		this.toX = toX;
		this.fromY = fromY;
		this.toY = toY;
		this.ease = ease;
	}

	@Override
	protected void apply(org.andengine.c.a_2 entity, float fraction) {
		float eased = ease.ease(fraction);
		entity.d(fromX + (toX - fromX) * eased);
		entity.e(fromY + (toY - fromY) * eased);
	}
}
