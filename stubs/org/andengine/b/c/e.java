/* Stand-in for the engine's screen orientations. */
package org.andengine.b.c;

public enum e {
	LANDSCAPE_SENSOR, PORTRAIT_SENSOR
}
