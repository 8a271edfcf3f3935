/*
 * Adapts the engine's modifier callback, whose payload arrives as Object, to handler methods typed
 * on c_2. The activity reference is kept but not used.
 */
package com.belveria;

import org.andengine.c.c_2;

/**
 * Dispatch: a (ended) calls onModifierFinished and b (started) calls onModifierStarted; both
 * handlers are empty.
 */
class EntityLoadAltListener implements org.andengine.c.a.g {
    final WallpaperActivity activity;

    EntityLoadAltListener(WallpaperActivity parent) {
        activity = parent;
    }

    @Override
    public void a(org.andengine.f.h.e modifier, Object data) {
        // The cast throws ClassCastException if a modifier reports data that is not a c_2; null
        // passes through unchanged.
        onModifierFinished(modifier, (c_2) data);
    }

    public void onModifierStarted(org.andengine.f.h.e modifier, c_2 entity) {
    }

    @Override
    public void b(org.andengine.f.h.e modifier, Object data) {
        onModifierStarted(modifier, (c_2) data);
    }

    public void onModifierFinished(org.andengine.f.h.e modifier, c_2 entity) {
    }
}
