package com.belveria;

import org.andengine.c.c_2;

class LoadCompleteListener implements org.andengine.c.a.g {
    final WallpaperActivity activity;

    LoadCompleteListener(WallpaperActivity parent) {
        activity = parent;
    }

    // the library callbacks are dispatched crosswise to the typed handlers
    @Override
    public void a(org.andengine.f.h.e newScene, Object data) {
        onRestoreComplete((org.andengine.f.h.e) newScene, (c_2) data);
    }

    public void onLoadComplete(org.andengine.f.h.e newScene, c_2 pPopupScene) {
    }

    @Override
    public void b(org.andengine.f.h.e restoredScene, Object data) {
        onLoadComplete((org.andengine.f.h.e) restoredScene, (c_2) data);
    }

    /**
     * This clears busy so that queued taps and long presses run again, and it hides the loading
     * screen only when one exists.
     */
    public void onRestoreComplete(org.andengine.f.h.e restoredScene, c_2 arg1) {
        activity.busy = false;
        if (activity.loadingScreen != null) {
            activity.loadingScreen.hide();
        }
    }
}
