/* Stand-in for the engine's sound: keeps its asset and volume and counts its plays; nothing is heard. */
package org.andengine.a.c;

public class a_2 {
	public final String asset;
	public float volume = 1;
	public int plays;

	public a_2(String asset) {
		this.asset = asset;
	}

	public void a(float volume) {
		this.volume = volume;
	}

	public void d() {
		plays++;
	}
}
