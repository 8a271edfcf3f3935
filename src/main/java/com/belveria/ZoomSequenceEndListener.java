/*
 * Last step of the zoom chain. After the 150 ms fifth-frame clip, its a(a_2) passes 2 to the eyes,
 * like the fade and slide end listeners.
 */
package com.belveria;

import org.andengine.c.e.a_2;
import org.andengine.c.e.b_2;

class ZoomSequenceEndListener implements b_2 {
    final ZoomSequenceMidListener owner;

    ZoomSequenceEndListener(ZoomSequenceMidListener parent) {
        owner = parent;
    }

    @Override
    public void a(a_2 animatedSprite) {
        owner.owner.activity.eyes.a(2);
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
