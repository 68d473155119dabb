package com.daimajia.easing.h;

import com.daimajia.easing.BaseEasingMethod;

public class b_2 extends BaseEasingMethod {
    public b_2(float duration) {
        super(duration);
    }

    @Override
    public Float calculate(float time, float begin, float end, float duration) {
        // Time in half-durations: first half runs 0 to 1, second half 1 to 2.
        time = time / (duration / 2);
        if (time < 1) {
            return end / 2 * time * time + begin;
        }
        time--;
        return -end / 2 * (time * (time - 2) - 1) + begin;
    }
}
