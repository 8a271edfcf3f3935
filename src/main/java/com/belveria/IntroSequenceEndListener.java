/*
 * Terminal listener of the intro eyes clip. All four callbacks are empty, so, unlike the other end
 * listeners, it sets no frame when the chain reaches it.
 */
package com.belveria;

import org.andengine.c.e.a_2;
import org.andengine.c.e.b_2;

class IntroSequenceEndListener implements b_2 {
    final IntroSequenceListener owner;

    IntroSequenceEndListener(IntroSequenceListener parent) {
        owner = parent;
    }

    @Override
    public void a(a_2 animatedSprite) {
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
