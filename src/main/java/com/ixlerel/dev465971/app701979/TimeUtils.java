package com.ixlerel.dev465971.app701979;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Refresh timestamps of the feed store.
 */
public final class TimeUtils {

    private static long lastMillis = 0;

    private TimeUtils() {
    }

    /**
     * The current time as fixed-width UTC text with milliseconds, so that text order is time order
     * in {@code last_update < ?}. Each call gives a later value than the one before it, even within
     * the same millisecond: rows written after the service took its cutoff never compare below it,
     * and rows of an earlier pass always do.
     */
    public static synchronized String getRefreshTimestamp() {
        lastMillis = Math.max(System.currentTimeMillis(), lastMillis + 1);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(lastMillis));
    }
}
