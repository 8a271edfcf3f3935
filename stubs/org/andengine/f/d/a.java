/* Stand-in for the engine's colour (red, green, blue, alpha from 0 to 1). */
package org.andengine.f.d;

public class a {
	public final float red, green, blue, alpha;

	public a(float red, float green, float blue, float alpha) {
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alpha = alpha;
	}
}
