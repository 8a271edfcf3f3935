/* Stand-in for the engine's frame-rate logger: logs the frames per second of engine time. */
package org.andengine.c.g;

public class c implements org.andengine.b.b.UpdateHandler {
	private float seconds;
	private int frames;

	@Override
	public void onUpdate(float passed) {
		seconds += passed;
		frames++;
		if (seconds >= 1) {
			android.util.Log.d("FPS", String.valueOf(frames / seconds));
			seconds = 0;
			frames = 0;
		}
	}
}
