/* Stand-in for the engine's texture manager; without GL the textures only mark themselves loaded. */
package org.andengine.opengl.c;

public class TextureManager {
}
