/* Stand-in for the engine's renderer: ties the engine to the GL surface; without GL it draws nothing. */
package org.andengine.opengl.e;

public class g {
	public final org.andengine.b.a_2 engine;
	public final a configChooser;
	public final h listener;

	public g(org.andengine.b.a_2 engine, a configChooser, h listener) {
		this.engine = engine;
		this.configChooser = configChooser;
		this.listener = listener;
	}
}
