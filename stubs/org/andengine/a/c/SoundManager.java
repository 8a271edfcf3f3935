/* Stand-in for the engine's sound manager; the stand-in sounds need nothing from it. */
package org.andengine.a.c;

public class SoundManager {
}
