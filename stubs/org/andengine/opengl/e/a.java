/* Stand-in for the engine's GL config chooser. */
package org.andengine.opengl.e;

public class a {
	public final boolean multisampling;

	public a(boolean multisampling) {
		this.multisampling = multisampling;
	}
}
