package com.belveria;

import org.andengine.c.e.a_2;
import org.andengine.c.e.b_2;

class PulseSequenceStartListener implements b_2 {
    final WallpaperActivity activity;

    PulseSequenceStartListener(WallpaperActivity parent) {
        activity = parent;
    }

    @Override
    public void a(a_2 animatedSprite) {
        // This runs the blink pattern in reverse order, with 200 ms in the third eyebrows duration.
        activity.eyebrows.a(new long[]{0, 0, 200}, false, new PulseSequenceMidListener(this));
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
