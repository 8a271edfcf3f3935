/* Stand-in for the engine's update handler: anything the engine or a scene advances by the elapsed seconds. */
package org.andengine.b.b;

public interface UpdateHandler {
	void onUpdate(float seconds);
}
