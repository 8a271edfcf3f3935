/* Stand-in for the engine's font manager; without GL the fonts only mark themselves loaded. */
package org.andengine.opengl.a;

public class FontManager {
}
