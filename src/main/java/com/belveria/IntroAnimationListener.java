package com.belveria;

import org.andengine.c.e.a_2;
import org.andengine.c.e.b_2;

class IntroAnimationListener implements b_2 {
    final WallpaperActivity activity;

    IntroAnimationListener(WallpaperActivity activity1) {
        activity = activity1;
        
    }

    @Override
    public void a(a_2 animatedsprite) {
        // frame durations in milliseconds
        long[] fs = new long[5];
        fs[3] = 500L;
        fs[4] = 1000L;
        
        activity.eyes.a(fs, false, new PetAnimationListener(this));
    }

    @Override
    public void a(a_2 animatedsprite, int i) {
       
        activity.playRandomSound();
    }

    @Override
    public void a(a_2 animatedsprite, int i, int j) {
    }

    @Override
    public void b(a_2 animatedsprite, int i, int j) {
    }
}
