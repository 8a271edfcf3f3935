/* Stand-in for the engine's texture options; the two the project uses, with nothing to set without GL. */
package org.andengine.opengl.c;

public class f {
	public static final f f = new f();
	public static final f b = new f();
}
