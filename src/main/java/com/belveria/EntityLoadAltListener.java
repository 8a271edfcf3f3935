package com.belveria;

import org.andengine.c.c_2;

/**
 * Crosswise dispatch: a calls onEntityDetachedAlt and b calls onEntityAttachedAlt, and both
 * handlers are empty.
 */
class EntityLoadAltListener implements org.andengine.c.a.g {
    final WallpaperActivity activity;

    EntityLoadAltListener(WallpaperActivity parent) {
        activity = parent;
    }

    @Override
    public void a(org.andengine.f.h.e altScene, Object data) {
        onEntityDetachedAlt((org.andengine.f.h.e) altScene, (c_2) data);
    }

    public void onEntityAttachedAlt(org.andengine.f.h.e altScene, c_2 pPopupScene) {
    }

    @Override
    public void b(org.andengine.f.h.e altScene, Object data) {
        onEntityAttachedAlt((org.andengine.f.h.e) altScene, (c_2) data);
    }

    public void onEntityDetachedAlt(org.andengine.f.h.e altScene, c_2 pPopupScene) {
    }
}
