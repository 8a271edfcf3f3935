/*
 * Answers callbacks of the b_2 interface for a WallpaperActivity. One callback hands a five-slot
 * duration array and a new PetAnimationListener to the activity's eyes, chaining the next
 * listener. Another plays a random sound, and the two frame-index callbacks do nothing.
 */
package com.belveria;

import org.andengine.c.e.a_2;
import org.andengine.c.e.b_2;

class IntroAnimationListener implements b_2 {
    final WallpaperActivity activity;

    IntroAnimationListener(WallpaperActivity parent) {
        activity = parent;
        
    }

    @Override
    public void a(a_2 animatedsprite) {
        // frame durations in milliseconds
        long[] frameDurations = new long[5];
        // Slots 0 to 2 stay zero, so only the last two slots get durations.
        frameDurations[3] = 500L;
        frameDurations[4] = 1000L;
        
        activity.eyes.a(frameDurations, false, new PetAnimationListener(this));
    }

    @Override
    public void a(a_2 animatedsprite, int initialLoopCount) {
       
        activity.playRandomSound();
    }

    @Override
    public void a(a_2 animatedsprite, int oldFrameIndex, int newFrameIndex) {
    }

    @Override
    public void b(a_2 animatedsprite, int frameIndex, int remainingLoopCount) {
    }
}
