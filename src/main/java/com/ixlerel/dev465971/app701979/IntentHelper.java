package com.ixlerel.dev465971.app701979;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts the platform's intents for the screens' actions.
 */
public final class IntentHelper {

    private IntentHelper() {
    }

    /**
     * Views the URL in the app that handles it. {@link android.content.ActivityNotFoundException}
     * reaches the caller when there is none.
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof android.app.Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
