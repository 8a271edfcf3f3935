/* Stand-in for the engine's modifier: changes an entity over a span of engine time; its listener hears when it
 * starts and when it ends. */
package org.andengine.f.h;

public abstract class e {
	public boolean finished;
	private final float duration;
	private final org.andengine.c.a.g listener;
	private float elapsed;
	private boolean started;

	protected e(float duration, org.andengine.c.a.g listener) {
		this.duration = duration;
		this.listener = listener;
	}

	/** Advances by up to the seconds given; returns the seconds used. */
	public float update(float seconds, org.andengine.c.a_2 entity) {
		if (finished) return 0;
		if (!started) {
			started = true;
			if (listener != null) listener.b(this, entity);
		}
		float used = advance(seconds, entity);
		if (finished && listener != null) listener.a(this, entity);
		return used;
	}

	protected float advance(float seconds, org.andengine.c.a_2 entity) {
		float used = Math.min(seconds, duration - elapsed);
		elapsed += used;
		finished = elapsed >= duration;
		apply(entity, duration > 0 ? elapsed / duration : 1);
		return used;
	}

	/** Sets the entity for the fraction of the span passed. */
	protected void apply(org.andengine.c.a_2 entity, float fraction) {
	}

	public void reset() {
		elapsed = 0;
		started = false;
		finished = false;
	}
}
