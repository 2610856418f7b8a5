package com.ixlerel.dev465971.app701979;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * The feed store: one row per video of a feed, kept by {@link FeedProvider}.
 */
public final class FeedContract {

    public static final String AUTHORITY = "com.ixlerel.dev465971.app701979.feed";

    private FeedContract() {
    }

    public static final class FeedTable implements BaseColumns {

        public static final String TABLE_NAME = "feed";

        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);

        /** The feed the row belongs to: the screen's channel id. */
        public static final String CHANNEL_ID = "channel_id";
        public static final String VIDEO_ID = "video_id";
        public static final String TITLE = "title";
        public static final String THUMBNAIL_URL = "thumbnail_url";
        /** The video's publication date as the API gives it (ISO 8601). */
        public static final String PUBLISHED = "published";
        /** The video's place in its feed, counted from 0 across pages. */
        public static final String POSITION = "position";
        /** When the row was last written, as {@link TimeUtils#getRefreshTimestamp()} gives it. */
        public static final String LAST_UPDATE = "last_update";

        private FeedTable() {
        }
    }
}
