/* Stand-in for the engine's animated sprite: shows one frame of a tiled region; an animation steps through the
 * frames by their durations as the engine's time moves (a zero duration skips a frame) and tells its listener
 * when it starts, changes frame and ends. */
package org.andengine.c.e;

public class a_2 extends e {
	public int frame;
	private final int frameCount;
	private long[] durations;
	private boolean loop;
	private b_2 listener;
	private float time;

	public a_2(float x, float y, org.andengine.opengl.c.c.f region, org.andengine.opengl.VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y, region, vertexBufferObjectManager);
		frameCount = region.count;
	}

	/** Stops any animation and rests on the frame. */
	public void a(int frame) {
		durations = null;
		this.frame = frame;
	}

	/** Animates with one duration in ms per frame; starts on the next update. */
	public void a(long[] durations, boolean loop, b_2 listener) {
		if (durations.length != frameCount) throw new IllegalArgumentException("One duration per frame is needed");
		this.durations = durations;
		this.loop = loop;
		this.listener = listener;
		time = -1;
	}

	@Override
	public void onUpdate(float seconds) {
		super.onUpdate(seconds);
		float left = seconds * 1000;
		while (durations != null) {
			long[] run = durations;
			b_2 runListener = listener;
			if (time < 0) {
				time = 0;
				runListener.a(this, loop ? -1 : 0);
				if (durations != run) continue;
			}
			long total = 0;
			for (long duration : run) total += duration;
			float end = time + left;
			if (total > 0) show(run, Math.min(end, total - 1));
			if (end < total) {
				time = end;
				return;
			}
			left = end - total;
			if (loop && total > 0) {
				time = 0;
				runListener.b(this, frame, -1);
				continue;
			}
			durations = null;
			runListener.a(this);
		}
	}

	private void show(long[] run, float at) {
		long end = 0;
		for (int i = 0; i < run.length; i++) {
			end += run[i];
			if (at < end) {
				if (i != frame) {
					int old = frame;
					frame = i;
					listener.a(this, old, i);
				}
				return;
			}
		}
	}
}
