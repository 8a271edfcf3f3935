/*
 * Sprite animation listener whose single-sprite callback a(a_2) passes 2 to the activity's eyes.
 * The other three callbacks are empty, so frame changes and loop events are ignored.
 */
package com.belveria;

import org.andengine.c.e.a_2;
import org.andengine.c.e.b_2;

class ActivityStepTwoAltListener implements b_2 {
    final WallpaperActivity activity;

    ActivityStepTwoAltListener(WallpaperActivity parent) {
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
    public void b(a_2 animatedSprite, int frameIndex, int remainingCount) {
    }
}
