package com.ixlerel.dev465971.app701979;

import android.net.Uri;

/**
 * Tells the web page screen what kind of link a URI is, and gives its short forms for messages.
 */
public final class UriChecks {

    /** Scheme of the app's own links; the host names the screen (its class name). */
    static final String INTERNAL_SCHEME = "andromo";

    private UriChecks() {
    }

    /** True for a link to one of the app's own screens. */
    public static boolean isInternalLink(Uri uri) {
        return INTERNAL_SCHEME.equalsIgnoreCase(uri.getScheme());
    }

    /** True for an http or https URI. */
    public static boolean isWebUri(Uri uri) {
        return "http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme());
    }

    /** The number of a tel link (written tel:NUMBER or tel://NUMBER) as a dial URI. */
    public static Uri getTelUri(Uri uri) {
        String number = uri.getSchemeSpecificPart();
        if (number == null)
            number = "";
        while (number.startsWith("/"))
            number = number.substring(1);
        return Uri.fromParts("tel", number, null);
    }

    /**
     * The URI without its scheme, query and fragment: the host and path of a hierarchical URI,
     * the address or number of an opaque one.
     */
    public static String getDisplayUrl(Uri uri) {
        if (uri.isOpaque())
            return uri.getSchemeSpecificPart();
        String host = uri.getAuthority() != null ? uri.getAuthority() : "";
        String path = uri.getPath() != null ? uri.getPath() : "";
        return host + path;
    }

    /** A web display URL without its leading "www." and trailing "/". */
    public static String formatUrl(String url) {
        if (url.startsWith("www."))
            url = url.substring(4);
        if (url.endsWith("/"))
            url = url.substring(0, url.length() - 1);
        return url;
    }
}
