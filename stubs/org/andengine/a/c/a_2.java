/* Stand-in for the engine's sound: keeps its asset and volume and counts its plays; nothing is heard.
 * Releasing it takes it out of its sound manager. */
package org.andengine.a.c;

public class a_2 {
	public final SoundManager soundManager;
	public final String asset;
	public float volume = 1;
	public int plays;

	public a_2(SoundManager soundManager, String asset) {
		this.soundManager = soundManager;
		this.asset = asset;
	}

	public void a(float volume) {
		this.volume = volume;
	}

	public void d() {
		plays++;
	}

	public void release() {
		soundManager.sounds.remove(this);
	}
}
