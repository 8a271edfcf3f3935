/*
 * Second link of the listener chain, reaching the activity through the IntroAnimationListener it
 * was built with. One callback passes a new duration array and a new IntroSequenceListener to the
 * activity's eyes. Another plays soundEffect only when soundEnabled is set.
 */
package com.belveria;

import org.andengine.c.e.a_2;
import org.andengine.c.e.b_2;

class PetAnimationListener
    implements b_2
{

    @Override
    public void a(a_2 animatedsprite)
    {
       	// Only slot 3 gets a duration; slots 0 to 2 and 4 stay zero.
       	long[] frameDurations = new long[5];
        frameDurations[3] = 500L;
        
        parent.activity.eyes.a(frameDurations, false, new IntroSequenceListener(this));
        
    }

    @Override
    public void a(a_2 animatedsprite, int initialLoopCount)
    {
       
            if (parent.activity.soundEnabled)
                parent.activity.soundEffect.d();
       
    }

    @Override
    public void a(a_2 animatedsprite, int oldFrameIndex, int newFrameIndex)
    {
    }

    @Override
    public void b(a_2 animatedsprite, int frameIndex, int remainingLoopCount)
    {
    }

    PetAnimationListener(IntroAnimationListener introanimationlistener)
    {
        parent = introanimationlistener;
    }

    final IntroAnimationListener parent;
}
