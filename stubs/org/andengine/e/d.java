/* Stand-in for the engine's callback: scene populated. */
package org.andengine.e;

public interface d {
	void a();
}
