/* Stand-in for the engine's region factory: a region over a whole texture. */
package org.andengine.opengl.c.c;

public class e {
	public static b a(org.andengine.opengl.c.a_2 texture) {
		return new b(texture, 0, 0, texture.getWidth(), texture.getHeight());
	}
}
