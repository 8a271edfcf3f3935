/* Stand-in for the engine's entity interface, the type modifier listeners receive their entity as. */
package org.andengine.c;

public interface c_2 {
}
