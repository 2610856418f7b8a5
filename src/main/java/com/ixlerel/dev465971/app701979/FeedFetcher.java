/*
 * Downloads feed JSON through ApiClient and turns each item with a video id into a store row keyed
 * by channel id and video id. A row that matches is updated; otherwise a new row is inserted. The
 * next page token and the next free position are saved per channel in shared preferences, so a
 * paging call carries on where the last fetch stopped. A channels feed first looks up the
 * channel's uploads playlist, then reads that playlist. Failures set errorMessage through
 * reportError, and the fetch returns false.
 */
package com.ixlerel.dev465971.app701979;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.ixlerel.dev465971.app701979.FeedContract.FeedTable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads YouTube Data API v3 feeds ({@code channels}, {@code playlistItems}, {@code search}) into
 * the feed store, one row per video of the channel.
 */
public class FeedFetcher {

    /**
     * reportError gives each code its own message; any code it does not know gets the bad-response
     * message.
     */
    public static final int ERROR_UNSUPPORTED_URL = 51;
    public static final int ERROR_NETWORK = 52;
    public static final int ERROR_HTTP = 53;
    public static final int ERROR_BAD_RESPONSE = 54;

    /** Next page token and the position its first item takes, per channel id. */
    private static final String PAGE_TOKENS = "com.ixlerel.dev465971.app701979.YouTubePageTokens";

    /**
     * The first size present, in this order, supplies the stored thumbnail URL.
     */
    private static final String[] THUMBNAIL_SIZES = { "high", "medium", "default" };

    public final ApiClient apiClient = new ApiClient();
    /**
     * Holds the message of the latest failure; a successful fetch leaves it as it was.
     */
    public String errorMessage;

    private final Context context;

    public FeedFetcher(Context context) {
        this.context = context;
    }

    public void reportError(int code) {
        switch (code) {
            case ERROR_UNSUPPORTED_URL:
                errorMessage = context.getString(R.string.feed_error_unsupported_url);
                break;
            case ERROR_NETWORK:
                errorMessage = context.getString(R.string.feed_error_network);
                break;
            case ERROR_HTTP:
                errorMessage = context.getString(R.string.feed_error_http);
                break;
            default:
                errorMessage = context.getString(R.string.feed_error_bad_response);
                break;
        }
    }

    /** A channels feed: the items of the channel's uploads playlist. */
    public boolean fetchChannels(Uri url, long channelId, ContentResolver resolver, boolean isPaging) {
        JSONObject channels = request(url);
        if (channels == null)
            return false;
        // Walks items[0].contentDetails.relatedPlaylists.uploads. Any missing level leaves uploads
        // empty, and that counts as a bad response.
        JSONArray items = channels.optJSONArray("items");
        JSONObject channel = items == null ? null : items.optJSONObject(0);
        JSONObject details = channel == null ? null : channel.optJSONObject("contentDetails");
        JSONObject playlists = details == null ? null : details.optJSONObject("relatedPlaylists");
        String uploads = playlists == null ? "" : playlists.optString("uploads");
        if (uploads.isEmpty()) {
            reportError(ERROR_BAD_RESPONSE);
            return false;
        }
        String path = url.getPath();
        // The query is cleared and the last path segment is swapped, so "/youtube/v3/channels"
        // becomes "/youtube/v3/playlistItems".
        Uri.Builder playlist = url.buildUpon().clearQuery()
                .path(path.substring(0, path.lastIndexOf('/') + 1) + "playlistItems")
                .appendQueryParameter("part", "snippet")
                .appendQueryParameter("playlistId", uploads);
        // Only maxResults and key are copied over from the channels URL.
        for (String name : new String[] { "maxResults", "key" }) {
            if (url.getQueryParameter(name) != null)
                playlist.appendQueryParameter(name, url.getQueryParameter(name));
        }
        return fetchPlaylistItems(playlist.build(), channelId, resolver, isPaging);
    }

    public boolean fetchPlaylistItems(Uri url, long channelId, ContentResolver resolver, boolean isPaging) {
        return fetchVideos(url, channelId, resolver, isPaging, false);
    }

    public boolean fetchSearch(Uri url, long channelId, ContentResolver resolver, boolean isPaging) {
        return fetchVideos(url, channelId, resolver, isPaging, true);
    }

    private boolean fetchVideos(Uri url, long channelId, ContentResolver resolver, boolean isPaging, boolean isSearch) {
        final String key = String.valueOf(channelId);
        final SharedPreferences pages = context.getSharedPreferences(PAGE_TOKENS, Context.MODE_PRIVATE);
        // A non-paging fetch starts again at position 0, and afterwards replaces the saved token
        // and position with those of the first page.
        int position = 0;
        // A paging call with no saved token means there is no further page, or no first fetch was
        // stored. It returns true without making a request.
        if (isPaging) {
            String token = pages.getString(key, null);
            if (token == null)
                return true;
            url = url.buildUpon().appendQueryParameter("pageToken", token).build();
            position = pages.getInt(key + ".position", 0);
        }
        JSONObject feed = request(url);
        if (feed == null)
            return false;
        final String timestamp = TimeUtils.getRefreshTimestamp();
        JSONArray items = feed.optJSONArray("items");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            JSONObject snippet = item == null ? null : item.optJSONObject("snippet");
            if (snippet == null)
                continue;
            // Search results keep the video id under item.id; playlist items keep it under
            // snippet.resourceId.
            JSONObject videoRef = isSearch ? item.optJSONObject("id") : snippet.optJSONObject("resourceId");
            String videoId = videoRef == null ? "" : videoRef.optString("videoId");
            if (videoId.isEmpty())
                continue;
            ContentValues values = new ContentValues();
            values.put(FeedTable.CHANNEL_ID, channelId);
            values.put(FeedTable.VIDEO_ID, videoId);
            values.put(FeedTable.TITLE, snippet.optString("title"));
            values.put(FeedTable.THUMBNAIL_URL, thumbnailUrl(snippet.optJSONObject("thumbnails")));
            values.put(FeedTable.PUBLISHED, snippet.optString("publishedAt"));
            // Only stored items take a position. A page of 50 usable items starting at 50 fills
            // positions 50 to 99 and saves 100 as the next start.
            values.put(FeedTable.POSITION, position++);
            values.put(FeedTable.LAST_UPDATE, timestamp);
            String where = FeedTable.CHANNEL_ID + " = ? AND " + FeedTable.VIDEO_ID + " = ?";
            // Updating first keeps an existing video's row and _ID; an insert is made only when no
            // row matched.
            if (resolver.update(FeedTable.CONTENT_URI, values, where, new String[] { key, videoId }) == 0)
                resolver.insert(FeedTable.CONTENT_URI, values);
        }
        String next = feed.optString("nextPageToken");
        SharedPreferences.Editor editor = pages.edit();
        // No nextPageToken comes back as "", which clears the token, so the next paging call stops
        // early.
        if (next.isEmpty())
            editor.remove(key).remove(key + ".position");
        else
            editor.putString(key, next).putInt(key + ".position", position);
        // commit writes the token synchronously, before the fetch reports success.
        editor.commit();
        return true;
    }

    private static String thumbnailUrl(JSONObject thumbnails) {
        for (int i = 0; thumbnails != null && i < THUMBNAIL_SIZES.length; i++) {
            JSONObject thumbnail = thumbnails.optJSONObject(THUMBNAIL_SIZES[i]);
            if (thumbnail != null)
                return thumbnail.optString("url");
        }
        // Null when there is no thumbnails object or none of the three sizes is present.
        return null;
    }

    /** The feed's JSON, or null with {@link #errorMessage} set. */
    private JSONObject request(Uri url) {
        try {
            return new JSONObject(apiClient.get(url.toString()));
        } catch (ApiClient.StatusException e) {
            reportError(ERROR_HTTP);
        } catch (IOException e) {
            reportError(ERROR_NETWORK);
        } catch (JSONException e) {
            // A body that is not a JSON object ends up here.
            reportError(ERROR_BAD_RESPONSE);
        }
        return null;
    }

    /** Performs the API's HTTP GETs, at the {@link NetworkUtils#API_BASE_PROPERTY} address when it is set. */
    public static class ApiClient {

        private static final int TIMEOUT_MS = 15000;

        /** An HTTP answer other than 2xx. */
        public static class StatusException extends IOException {
            public final int status;

            StatusException(int status) {
                super("HTTP " + status);
                this.status = status;
            }
        }

        public String get(String url) throws IOException {
            // The request URL is passed through NetworkUtils.apiUrl before the connection is
            // opened.
            HttpURLConnection connection = (HttpURLConnection) new URL(NetworkUtils.apiUrl(url)).openConnection();
            try {
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                int status = connection.getResponseCode();
                // Any status outside 200 to 299 throws, and the exception carries the status.
                if (status < 200 || status >= 300)
                    throw new StatusException(status);
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    // The whole body is read in 8 KB chunks and decoded as UTF-8.
                    for (int n; (n = in.read(buffer)) != -1; )
                        body.write(buffer, 0, n);
                    return body.toString("UTF-8");
                }
            } finally {
                // Disconnects on every path, including when an exception is thrown.
                connection.disconnect();
            }
        }
    }
}
