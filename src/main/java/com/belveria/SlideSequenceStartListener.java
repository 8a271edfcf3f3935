/*
 * Entry point of the slide chain, started through a(a_2); the frame and loop callbacks are empty.
 */
package com.belveria;

import org.andengine.c.e.a_2;
import org.andengine.c.e.b_2;

class SlideSequenceStartListener implements b_2 {
    final WallpaperActivity activity;

    SlideSequenceStartListener(WallpaperActivity parent) {
        activity = parent;
    }

    @Override
    public void a(a_2 animatedSprite) {
        // Same opening as the fade chain, 200 ms on the third of five frames, but the middle
        // listener it chains differs.
        activity.eyes.a(new long[]{0, 0, 200, 0, 0}, false, new SlideSequenceMidListener(this));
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
