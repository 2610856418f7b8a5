package com.ixlerel.dev465971.app701979;

/**
 * Finds a screen's parent among the class names that the screen lists.
 */
public final class ThemeHelper {

    private ThemeHelper() {
    }

    /**
     * Index in {@link AndromoActivity#getParentClassNamesArray()} of the first name that is an
     * activity of this app, or -1 when there is none.
     */
    public static int getParentIndex(AndromoActivity activity) {
        String[] names = activity.getParentClassNamesArray();
        if (names != null)
            for (int i = 0; i < names.length; i++)
                if (names[i] != null && AndromoActivity.ActivityHelper.isActivity(activity, names[i]))
                    return i;
        return -1;
    }
}
