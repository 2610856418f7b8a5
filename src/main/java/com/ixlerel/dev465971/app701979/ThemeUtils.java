package com.ixlerel.dev465971.app701979;

import android.content.Context;
import android.util.TypedValue;

/**
 * Reads colours from the current theme.
 */
public final class ThemeUtils {

    private ThemeUtils() {
    }

    /** The theme's primary colour. */
    public static int getThemeColor(Context context) {
        return getThemeColor(context, R.attr.colorPrimary);
    }

    /** The colour that the theme gives the attribute, or 0 when it gives none. */
    public static int getThemeColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT)
            return value.data;
        return 0;
    }
}
