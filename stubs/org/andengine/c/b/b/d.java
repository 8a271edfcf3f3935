/* Stand-in for the engine's particle colour initializer. */
package org.andengine.c.b.b;

public class d {
	public final org.andengine.f.d.a color;

	public d(org.andengine.f.d.a color) {
		this.color = color;
	}
}
