package com.daimajia.easing.i;

import com.daimajia.easing.BaseEasingMethod;

public class b_2 extends BaseEasingMethod {
    public b_2(float duration) {
        super(duration);
    }

    @Override
    public Float calculate(float time, float begin, float end, float duration) {
        time = time / (duration / 2);
        if (time < 1) {
            return ((end / 2) * time * time * time * time * time) + begin;
        }
        // Shifts the second half to -1..0; at time == duration this yields begin + end.
        time = time - 2;
        return end / 2 * (time * (time * time * time * time) + 2) + begin;
    }
}
