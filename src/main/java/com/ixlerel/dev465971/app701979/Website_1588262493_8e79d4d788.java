/*
 * Opens a URL taken from a string resource through IntentHelper, and does nothing when that string
 * is empty.
 */
package com.ixlerel.dev465971.app701979;

import android.content.Context;

public class Website_1588262493_8e79d4d788 {
    public void runIntent(Context context) {
        String resource = context.getApplicationContext().getResources().getString(R.string.Website_1588262493_8e79d4d788_webview_content);
        if ((resource != null) && (!resource.equals("")))
            IntentHelper.openUrl(context, resource);
    }
}
