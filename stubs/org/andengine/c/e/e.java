/* Stand-in for the engine's sprite: a shape the size of its texture region. */
package org.andengine.c.e;

public class e extends org.andengine.c.d.a {
	public final org.andengine.opengl.c.c.b region;

	public e(float x, float y, org.andengine.opengl.c.c.b region, org.andengine.opengl.VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y, region.b(), region.c());
		this.region = region;
	}
}
