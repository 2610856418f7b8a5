package com.ixlerel.dev465971.app701979;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Network checks of {@link YouTubeService}.
 */
public final class NetworkUtils {

    /** Whether {@link #hasPermission} holds the ACCESS_NETWORK_STATE check already. */
    public static boolean permissionChecked = false;
    public static boolean hasPermission = false;

    /**
     * System property naming another API address (scheme, host, port, e.g.
     * {@code http://127.0.0.1:8080}) that requests go to instead of the URL's own.
     */
    public static final String API_BASE_PROPERTY = "youtube.api.base";

    private static final int TIMEOUT_MS = 2000;

    private NetworkUtils() {
    }

    /** The URL with its scheme and host replaced by the {@link #API_BASE_PROPERTY} address when it is set. */
    static String apiUrl(String url) throws IOException {
        String base = System.getProperty(API_BASE_PROPERTY);
        if (base == null || base.isEmpty())
            return url;
        if (base.endsWith("/"))
            base = base.substring(0, base.length() - 1);
        return base + new URL(url).getFile();
    }

    /** Whether the URL's server answers at all (any HTTP status) within a short time. */
    public static boolean isUrlReachable(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(apiUrl(url)).openConnection();
            try {
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                connection.setRequestMethod("HEAD");
                connection.getResponseCode();
                return true;
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return false;
        }
    }
}
