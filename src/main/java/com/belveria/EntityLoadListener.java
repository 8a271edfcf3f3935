package com.belveria;

import org.andengine.c.c_2;

/**
 * Crosswise dispatch: a calls onEntityDetached and b calls onEntityAttached, and both handlers are
 * empty.
 */
class EntityLoadListener implements org.andengine.c.a.g {
    final WallpaperActivity activity;

    EntityLoadListener(WallpaperActivity parent) {
        activity = parent;
    }

    @Override
    public void a(org.andengine.f.h.e mainScene, Object data) {
        onEntityDetached((org.andengine.f.h.e) mainScene, (c_2) data);
    }

    public void onEntityAttached(org.andengine.f.h.e mainScene, c_2 pPopupScene) {
    }

    @Override
    public void b(org.andengine.f.h.e mainScene, Object data) {
        onEntityAttached((org.andengine.f.h.e) mainScene, (c_2) data);
    }

    public void onEntityDetached(org.andengine.f.h.e mainScene, c_2 pPopupScene) {
    }
}
