package com.ixlerel.dev465971.app701979;

import android.content.Context;

/**
 * Converts density-independent sizes to pixels.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    /** Pixels for {@code dp} on this screen, rounded to the nearest whole pixel. */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
