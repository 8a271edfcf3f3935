/* Stand-in for the engine's texture interface. */
package org.andengine.opengl.c;

public interface a_2 {
	/** Loads the texture. */
	void f();

	int getWidth();

	int getHeight();
}
