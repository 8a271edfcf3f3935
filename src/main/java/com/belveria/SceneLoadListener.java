package com.belveria;

import org.andengine.c.c_2;

/**
 * Crosswise dispatch: a calls onSceneDetached and b calls onSceneAttached, and both handlers are
 * empty.
 */
class SceneLoadListener implements org.andengine.c.a.g {
    final WallpaperActivity activity;

    SceneLoadListener(WallpaperActivity parent) {
        activity = parent;
    }

    @Override
    public void a(org.andengine.f.h.e gameScene, Object data) {
        onSceneDetached((org.andengine.f.h.e) gameScene, (c_2) data);
    }

    public void onSceneAttached(org.andengine.f.h.e gameScene, c_2 pPopupScene) {
    }

    @Override
    public void b(org.andengine.f.h.e gameScene, Object data) {
        onSceneAttached((org.andengine.f.h.e) gameScene, (c_2) data);
    }

    public void onSceneDetached(org.andengine.f.h.e gameScene, c_2 pPopupScene) {
    }
}
