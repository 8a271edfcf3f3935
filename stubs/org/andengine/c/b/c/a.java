/* Stand-in for the engine's particle alpha modifier: from one alpha to another over a span of a particle's life. */
package org.andengine.c.b.c;

public class a {
	public final float fromTime, toTime, fromAlpha, toAlpha;

	public a(float fromTime, float toTime, float fromAlpha, float toAlpha) {
		this.fromTime = fromTime;
		this.toTime = toTime;
		this.fromAlpha = fromAlpha;
		this.toAlpha = toAlpha;
	}
}
