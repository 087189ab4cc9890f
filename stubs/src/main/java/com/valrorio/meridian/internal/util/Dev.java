// Stands in for the indoor-map SDK's device helper (com.valrorio.meridian.internal.util.Dev): screen density sums.
package com.valrorio.meridian.internal.util;

import android.content.res.Resources;

public final class Dev {

    private static final Dev instance = new Dev();

    private Dev() {
    }

    public static Dev get() {
        return instance;
    }

    /** Pixels for the given density-independent pixels on this screen. */
    public float dpToPix(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
