/* Stand-in for the engine's scene: the root entity, with a background and its own update handlers. */
package org.andengine.c.c;

import java.util.ArrayList;
import java.util.List;

import org.andengine.b.b.UpdateHandler;

public class e extends org.andengine.c.a_2 {
	public org.andengine.c.c.a.a background;
	public boolean backgroundEnabled = true;
	public final List<UpdateHandler> updateHandlers = new ArrayList<UpdateHandler>();

	public void a(org.andengine.c.c.a.a background) {
		this.background = background;
	}

	public void b(boolean backgroundEnabled) {
		this.backgroundEnabled = backgroundEnabled;
	}

	/** Detaches an entity; false when it is not a child. */
	public boolean c(org.andengine.c.a_2 entity) {
		if (!children.remove(entity)) return false;
		entity.parent = null;
		return true;
	}

	public void a(UpdateHandler handler) {
		updateHandlers.add(handler);
	}

	public void b(UpdateHandler handler) {
		updateHandlers.remove(handler);
	}

	@Override
	public void onUpdate(float seconds) {
		for (UpdateHandler handler : new ArrayList<UpdateHandler>(updateHandlers)) handler.onUpdate(seconds);
		super.onUpdate(seconds);
	}
}
