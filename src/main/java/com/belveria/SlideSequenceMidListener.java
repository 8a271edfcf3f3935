/*
 * Middle step of the slide chain, following the start listener's 200 ms third-frame clip.
 */
package com.belveria;

import org.andengine.c.e.a_2;
import org.andengine.c.e.b_2;

class SlideSequenceMidListener implements b_2 {
    final SlideSequenceStartListener owner;

    SlideSequenceMidListener(SlideSequenceStartListener parent) {
        owner = parent;
    }

    @Override
    public void a(a_2 animatedSprite) {
        // Only the second of five frames is held, for 500 ms. This step differs from the fade
        // chain's only in which frame gets the time.
        owner.activity.eyes.a(new long[]{0, 500, 0, 0, 0}, false, new SlideSequenceEndListener(this));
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
