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

    /** Opens the dialer with the number filled in. */
    public static void dialPhone(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)));
    }

    /** Starts an e-mail to the address with the subject and body filled in. */
    public static void sendEmail(Context context, String address, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] { address });
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        context.startActivity(intent);
    }

    /**
     * Shows a map with a marker at the coordinates, given as "latitude,longitude", labelled with
     * the title.
     */
    public static void showMapAtCoordinates(Context context, String coordinates, String title) {
        Uri uri = Uri.parse("geo:0,0?q=" + coordinates + "(" + Uri.encode(title) + ")");
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Shows a map searched by the address. A geo search takes no label of its own, so the map
     * app names the place it finds; the title is not passed on.
     */
    public static void showMapForAddress(Context context, String address, String title) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address))));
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
