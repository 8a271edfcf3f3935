package com.belveria;

import org.andengine.c.e.a_2;
import org.andengine.c.e.b_2;

class BlinkSequenceStartListener implements b_2 {
    final WallpaperActivity activity;

    BlinkSequenceStartListener(WallpaperActivity parent) {
        activity = parent;
    }

    @Override
    public void a(a_2 animatedSprite) {
        // This animates the eyebrows rather than the eyes, using three durations with 200 ms in the
        // second.
        activity.eyebrows.a(new long[]{0, 200, 0}, false, new BlinkSequenceMidListener(this));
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
