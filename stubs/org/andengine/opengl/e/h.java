/* Stand-in for the engine's renderer listener; without GL no surface events reach it. */
package org.andengine.opengl.e;

public interface h {
}
