package com.cyrozo.ixrodex.utils;

import android.content.Context;

/**
 * Conversions between dp and pixels.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
