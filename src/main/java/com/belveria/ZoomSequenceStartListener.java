/*
 * Starts the zoom chain on the eyes; the frame and loop callbacks are empty.
 */
package com.belveria;

import org.andengine.c.e.a_2;
import org.andengine.c.e.b_2;

class ZoomSequenceStartListener implements b_2 {
    final WallpaperActivity activity;

    ZoomSequenceStartListener(WallpaperActivity parent) {
        activity = parent;
    }

    @Override
    public void a(a_2 animatedSprite) {
        // The shortest opening hold of the eyes chains: 100 ms on the third of five frames, where
        // fade and slide use 200 ms.
        activity.eyes.a(new long[]{0, 0, 100, 0, 0}, false, new ZoomSequenceMidListener(this));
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
