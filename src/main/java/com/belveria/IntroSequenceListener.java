/*
 * Runs the intro eyes clip when its a(a_2) fires, reaching the activity through owner.parent.
 */
package com.belveria;

import org.andengine.c.e.a_2;
import org.andengine.c.e.b_2;

class IntroSequenceListener implements b_2 {
    final PetAnimationListener owner;

    IntroSequenceListener(PetAnimationListener parent) {
        owner = parent;
    }

    @Override
    public void a(a_2 animatedSprite) {
        // Of five frames only the third is held, for 1000 ms. That is the longest hold in these
        // eyes chains; fade and slide use 500 ms and zoom uses 150 ms.
        owner.parent.activity.eyes.a(new long[]{0, 0, 1000, 0, 0}, false, new IntroSequenceEndListener(this));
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
