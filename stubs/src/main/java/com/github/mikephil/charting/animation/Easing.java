// Stands in for MPAndroidChart's Easing (v3.0, not served): the easing curves of the chart animations.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {
    private Easing() {
    }

    public enum EasingOption implements TimeInterpolator {
        /**
         * The library also has cubic, quartic, sine, elastic and other easing options; only these
         * four exist here.
         */
        Linear, EaseInQuad, EaseOutQuad, EaseInOutQuad;

        @Override
        public float getInterpolation(float t) {
            switch (this) {
                case EaseInQuad:
                    return t * t;
                case EaseOutQuad:
                    return -t * (t - 2f);
                case EaseInOutQuad:
                    float d = t * 2f;
                    if (d < 1f) return 0.5f * d * d;
                    d -= 1f;
                    return -0.5f * (d * (d - 2f) - 1f);
                default:
                    return t;
            }
        }
    }
}
