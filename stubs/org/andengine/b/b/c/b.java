/* Stand-in for the engine's timer handler: calls its callback each time its span of engine time has passed,
 * once or repeatedly. */
package org.andengine.b.b.c;

public class b implements org.andengine.b.b.UpdateHandler {
	public final float seconds;
	public final boolean repeat;
	private final a callback;
	private float elapsed;
	private boolean done;

	public b(float seconds, boolean repeat, a callback) {
		this.seconds = seconds;
		this.repeat = repeat;
		this.callback = callback;
	}

	@Override
	public void onUpdate(float passed) {
		elapsed += passed;
		while (!done && elapsed >= seconds) {
			elapsed -= seconds;
			done = !repeat;
			callback.a(this);
		}
	}
}
