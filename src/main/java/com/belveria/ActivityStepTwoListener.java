/*
 * Behaves like the alternate step-two listener: a(a_2) hands 2 to the activity's eyes, and the
 * frame-change and loop callbacks do nothing.
 */
package com.belveria;

import org.andengine.c.e.a_2;
import org.andengine.c.e.b_2;

class ActivityStepTwoListener implements b_2 {
    final WallpaperActivity activity;

    ActivityStepTwoListener(WallpaperActivity parent) {
        activity = parent;
    }

    @Override
    public void a(a_2 animatedSprite) {
        activity.eyes.a(2);
    }

    @Override
    public void a(a_2 animatedSprite, int oldFrameIndex, int newFrameIndex) {
    }

    @Override
    public void a(a_2 animatedSprite, int initialLoopCount) {
    }

    @Override
    public void b(a_2 animatedSprite, int frameID, int remainingLoopCount) {
    }
}
