package com.belveria;

import org.andengine.c.e.a_2;
import org.andengine.c.e.b_2;

class PulseSequenceMidListener implements b_2 {
    final PulseSequenceStartListener owner;

    PulseSequenceMidListener(PulseSequenceStartListener parent) {
        owner = parent;
    }

    @Override
    public void a(a_2 animatedSprite) {
        // Middle step. It puts 200 ms in the second eyebrows duration and then moves to the end
        // listener.
        owner.activity.eyebrows.a(new long[]{0, 200, 0}, false, new PulseSequenceEndListener(this));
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
