package com.belveria;

import org.andengine.c.e.a_2;
import org.andengine.c.e.b_2;

class PetAnimationListener
    implements b_2
{

    @Override
    public void a(a_2 animatedsprite)
    {
       	long[] fs = new long[5];
        fs[3] = 500L;
        
        parent.activity.eyes.a(fs, false, new IntroSequenceListener(this));
        
    }

    @Override
    public void a(a_2 animatedsprite, int i)
    {
       
            if (parent.activity.soundEnabled)
                parent.activity.soundEffect.d();
       
    }

    @Override
    public void a(a_2 animatedsprite, int i, int j)
    {
    }

    @Override
    public void b(a_2 animatedsprite, int i, int j)
    {
    }

    PetAnimationListener(IntroAnimationListener introanimationlistener)
    {
        parent = introanimationlistener;
    }

    final IntroAnimationListener parent;
}
