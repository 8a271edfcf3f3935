/*
 * Middle step of the eyes fade chain, run after the start listener's 200 ms clip.
 */
package com.belveria;

import org.andengine.c.e.a_2;
import org.andengine.c.e.b_2;

class FadeSequenceMidListener implements b_2 {
    final FadeSequenceStartListener owner;

    FadeSequenceMidListener(FadeSequenceStartListener parent) {
        owner = parent;
    }

    @Override
    public void a(a_2 animatedSprite) {
        // Of five per-frame durations in milliseconds, only the first frame is held, for 500 ms.
        // The end listener is attached so that the chain continues from its a(a_2).
        owner.activity.eyes.a(new long[]{500, 0, 0, 0, 0}, false, new FadeSequenceEndListener(this));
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
