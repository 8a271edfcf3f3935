/* Stand-in for the engine's callback: resources created. */
package org.andengine.e;

public interface b {
	void a();
}
