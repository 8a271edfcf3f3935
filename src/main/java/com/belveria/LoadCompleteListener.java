/*
 * When the watched modifier finishes, clears the activity's busy flag and hides its loading
 * screen. That lets TouchTimerTask act on touches again, since it skips its actions while busy is
 * true.
 */
package com.belveria;

import org.andengine.c.c_2;

class LoadCompleteListener implements org.andengine.c.a.g {
    final WallpaperActivity activity;

    LoadCompleteListener(WallpaperActivity parent) {
        activity = parent;
    }

    @Override
    public void a(org.andengine.f.h.e modifier, Object data) {
        onModifierFinished(modifier, (c_2) data);
    }

    public void onModifierStarted(org.andengine.f.h.e modifier, c_2 entity) {
    }

    @Override
    public void b(org.andengine.f.h.e modifier, Object data) {
        onModifierStarted(modifier, (c_2) data);
    }

    public void onModifierFinished(org.andengine.f.h.e modifier, c_2 entity) {
        activity.busy = false;
        // The null check lets this run before a loading screen exists.
        if (activity.loadingScreen != null) {
            activity.loadingScreen.hide();
        }
    }
}
