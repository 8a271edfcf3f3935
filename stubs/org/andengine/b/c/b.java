/* Stand-in for the engine's options: fullscreen, orientation, resolution policy, camera, and the sound and
 * multisampling switches. */
package org.andengine.b.c;

public class b {
	public final boolean fullscreen;
	public final e orientation;
	public final org.andengine.b.c.a.c resolutionPolicy;
	public final org.andengine.b.a.a_2 camera;
	private final Switch sound = new Switch();
	private final Switch multisampling = new Switch();

	public b(boolean fullscreen, e orientation, org.andengine.b.c.a.c resolutionPolicy, org.andengine.b.a.a_2 camera) {
		this.fullscreen = fullscreen;
		this.orientation = orientation;
		this.resolutionPolicy = resolutionPolicy;
		this.camera = camera;
	}

	/** Audio options: on asks for sound. */
	public Switch d() {
		return sound;
	}

	/** Render options: on asks for multisampling. */
	public Switch e() {
		return multisampling;
	}

	/** One option group's on/off setting. */
	public static class Switch {
		private boolean on;

		public void a(boolean on) {
			this.on = on;
		}

		public boolean a() {
			return on;
		}
	}
}
