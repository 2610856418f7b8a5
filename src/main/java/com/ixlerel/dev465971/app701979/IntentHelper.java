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

    /**
     * Opens the app's own screen that an internal link names: the link's host is the screen's
     * class name. False when the link names no screen of this app.
     */
    public static boolean openUri(android.app.Activity activity, Uri uri) {
        String name = uri.getHost();
        if (name == null || name.isEmpty())
            return false;
        String className = activity.getPackageName() + "." + name;
        if (!AndromoActivity.ActivityHelper.isActivity(activity, className))
            return false;
        activity.startActivity(new Intent().setClassName(activity, className));
        return true;
    }

    /**
     * The intent that hands a link of the given scheme to another app: smsto is sent to, the
     * rest are viewed.
     */
    public static Intent createIntent(Uri uri, String scheme) {
        return new Intent("smsto".equals(scheme) ? Intent.ACTION_SENDTO : Intent.ACTION_VIEW, uri);
    }
}
