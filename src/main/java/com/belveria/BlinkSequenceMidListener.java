/*
 * Second link of the eyebrow blink chain; it is created from the start listener's a(a_2) callback.
 */
package com.belveria;

import org.andengine.c.e.a_2;
import org.andengine.c.e.b_2;

class BlinkSequenceMidListener implements b_2 {
    final BlinkSequenceStartListener owner;

    BlinkSequenceMidListener(BlinkSequenceStartListener parent) {
        owner = parent;
    }

    @Override
    public void a(a_2 animatedSprite) {
        // Durations are milliseconds per frame, so only the third of three frames is held, for 200
        // ms. The new end listener is chained on so that its a(a_2) runs next.
        owner.activity.eyebrows.a(new long[]{0, 0, 200}, false, new BlinkSequenceEndListener(this));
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
