package com.ixlerel.dev465971.app701979;

import android.net.Uri;

/**
 * Prepares the URIs that the web page screen hands to other apps.
 */
public final class UriBuilder {

    private UriBuilder() {
    }

    /**
     * The URI to put in the intent for a routed link. The options are the caller's code for the
     * kind of link (dial, message, mail, map, store, video); no code changes the URI.
     */
    public static Uri withOptions(Uri uri, int options) {
        return uri;
    }

    /** The URI with its scheme in lower case, as intent filters match schemes exactly. */
    public static Uri normalize(Uri uri) {
        return uri.normalizeScheme();
    }
}
