/* Stand-in for the engine's particle system: an entity that keeps its emitter, rates, particle limit, region,
 * blend function and the initializers and modifiers it is given; no particles are simulated or drawn. */
package org.andengine.c.b;

import java.util.ArrayList;
import java.util.List;

public class a_2 extends org.andengine.c.a_2 {
	public final org.andengine.c.b.a.d emitter;
	public final float minRate, maxRate;
	public final int maxCount;
	public final org.andengine.opengl.c.c.b region;
	public final List<Object> initializersAndModifiers = new ArrayList<Object>();
	public int blendSource, blendDestination;

	public a_2(org.andengine.c.b.a.d emitter, float minRate, float maxRate, int maxCount, org.andengine.opengl.c.c.b region, org.andengine.opengl.VertexBufferObjectManager vertexBufferObjectManager) {
		this.emitter = emitter;
		this.minRate = minRate;
		this.maxRate = maxRate;
		this.maxCount = maxCount;
		this.region = region;
	}

	public void a(int blendSource, int blendDestination) {
		this.blendSource = blendSource;
		this.blendDestination = blendDestination;
	}

	public void a(Object initializerOrModifier) {
		initializersAndModifiers.add(initializerOrModifier);
	}
}
