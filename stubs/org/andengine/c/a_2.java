/* Stand-in for the engine's plain entity (a layer), no drawing: keeps position, scale, alpha, visibility, its
 * children in order and its modifiers, which advance with the engine's time. */
package org.andengine.c;

import java.util.ArrayList;
import java.util.List;

public class a_2 implements c_2 {
	public float x, y, width, height, scaleX = 1, scaleY = 1, alpha = 1;
	public boolean visible = true;
	public a_2 parent;
	public final List<a_2> children = new ArrayList<a_2>();
	public final List<org.andengine.f.h.e> modifiers = new ArrayList<org.andengine.f.h.e>();

	public a_2() {
	}

	public a_2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void a_(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float g() {
		return x;
	}

	public float h() {
		return y;
	}

	public float z() {
		return width;
	}

	public float A() {
		return height;
	}

	public void f(float scale) {
		scaleX = scale;
		scaleY = scale;
	}

	public void d(float scale) {
		scaleX = scale;
	}

	public void e(float scale) {
		scaleY = scale;
	}

	public void g(float alpha) {
		this.alpha = alpha;
	}

	public void a(boolean visible) {
		this.visible = visible;
	}

	/** Attaches a child; as on a device, an entity has one parent at most. */
	public void b(a_2 child) {
		if (child.parent != null) throw new IllegalStateException("The entity already has a parent");
		child.parent = this;
		children.add(child);
	}

	/** Detaches all children. */
	public void q() {
		for (a_2 child : children) child.parent = null;
		children.clear();
	}

	public void a(org.andengine.f.h.e modifier) {
		modifiers.add(modifier);
	}

	public void b(org.andengine.f.h.e modifier) {
		modifiers.remove(modifier);
	}

	/** Advances the modifiers, dropping those that end, then the children. */
	public void onUpdate(float seconds) {
		for (org.andengine.f.h.e modifier : new ArrayList<org.andengine.f.h.e>(modifiers)) {
			modifier.update(seconds, this);
			if (modifier.finished) modifiers.remove(modifier);
		}
		for (a_2 child : new ArrayList<a_2>(children)) child.onUpdate(seconds);
	}
}
