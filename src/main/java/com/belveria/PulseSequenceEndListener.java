/*
 * Closing link of the eyebrow pulse chain, which mirrors the blink chain. The start listener holds
 * the third frame for 200 ms, the middle listener holds the second, and this listener's a(a_2)
 * finishes the sequence.
 */
package com.belveria;

import org.andengine.c.e.a_2;
import org.andengine.c.e.b_2;

class PulseSequenceEndListener implements b_2 {
    final PulseSequenceMidListener owner;

    PulseSequenceEndListener(PulseSequenceMidListener parent) {
        owner = parent;
    }

    /**
     * Last step of the pulse chain; it resets the eyebrows to frame 0.
     */
    @Override
    public void a(a_2 animatedSprite) {
        owner.owner.activity.eyebrows.a(0);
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
