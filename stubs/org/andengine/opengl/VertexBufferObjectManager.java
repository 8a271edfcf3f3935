/* Stand-in for the engine's vertex buffer manager; without GL there are no buffers to manage. */
package org.andengine.opengl;

public class VertexBufferObjectManager {
}
