package com.pelvavik.plugin;

import android.view.animation.CycleInterpolator;

public class PulseInterpolator extends CycleInterpolator {
    public PulseInterpolator(float cycles) {
        super(cycles);
    }

    @Override
    public float getInterpolation(float input) {
        if (input > 0.75f) {
            input = 1.0f;
        } else {
            input = (input * 4.0f) / 3.0f;
        }
        return super.getInterpolation(input);
    }
}
