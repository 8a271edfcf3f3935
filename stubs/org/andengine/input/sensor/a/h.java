/* Stand-in for the engine's acceleration listener. */
package org.andengine.input.sensor.a;

public interface h {
	/** The accuracy changed. */
	void a(a data);

	/** New values. */
	void b(a data);
}
