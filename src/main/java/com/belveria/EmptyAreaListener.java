/*
 * Both modifier callbacks are empty, so this listener has no effect; the activity it is given is
 * kept but unused here.
 */
package com.belveria;

class EmptyAreaListener implements org.andengine.c.a.i {
    final WallpaperActivity activity;

    EmptyAreaListener(WallpaperActivity parent) {
        activity = parent;
    }

    @Override
    public void a(org.andengine.f.h.h modifier, int loop, int loopCount) {
    }

    @Override
    public void b(org.andengine.f.h.h modifier, int loop, int loopCount) {
    }
}
