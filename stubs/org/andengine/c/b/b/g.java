/* Stand-in for the engine's particle velocity initializer (x and y ranges). */
package org.andengine.c.b.b;

public class g {
	public final float minX, maxX, minY, maxY;

	public g(float minX, float maxX, float minY, float maxY) {
		this.minX = minX;
		this.maxX = maxX;
		this.minY = minY;
		this.maxY = maxY;
	}
}
