/*
 * Middle step of the zoom chain, run after the start listener's 100 ms clip.
 */
package com.belveria;

import org.andengine.c.e.a_2;
import org.andengine.c.e.b_2;

class ZoomSequenceMidListener implements b_2 {
    final ZoomSequenceStartListener owner;

    ZoomSequenceMidListener(ZoomSequenceStartListener parent) {
        owner = parent;
    }

    @Override
    public void a(a_2 animatedSprite) {
        // Only the fifth of five frames is held, for 150 ms. The end listener then takes over
        // through its a(a_2).
        owner.activity.eyes.a(new long[]{0, 0, 0, 0, 150}, false, new ZoomSequenceEndListener(this));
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
