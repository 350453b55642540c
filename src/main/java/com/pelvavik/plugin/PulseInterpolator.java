package com.pelvavik.plugin;

import android.view.animation.CycleInterpolator;

public class PulseInterpolator extends CycleInterpolator {
    public PulseInterpolator(float f2) {
        super(f2);
    }

    @Override
    public float getInterpolation(float f2) {
        if (f2 > 0.75f) {
            f2 = 1.0f;
        } else {
            f2 = (f2 * 4.0f) / 3.0f;
        }
        return super.getInterpolation(f2);
    }
}
