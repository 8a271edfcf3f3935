/* Stand-in for the engine's acceleration data: the latest accelerometer values and their accuracy. */
package org.andengine.input.sensor.a;

public class a {
	public float x, y, z;
	public int accuracy;

	public float a() {
		return x;
	}

	public float b() {
		return y;
	}

	public void a(int accuracy) {
		this.accuracy = accuracy;
	}
}
