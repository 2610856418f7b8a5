package com.ixlerel.dev465971.app701979;

import android.database.Cursor;
import android.view.View;

/**
 * Binds one row of the feed store to the item view that shows it.
 */
public interface ItemBindingUtils {

    /** Shows the row the cursor is on in the item view. */
    void bindItem(View itemView, Cursor row);
}
