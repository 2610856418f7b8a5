/*
 * Binds a row's title at once and loads its thumbnail on a pool of two background threads. The
 * placeholder is shown until the load finishes, and stays when the URL is empty or the load fails.
 * A finished bitmap is posted back to the view, and it is shown only if the view's tag still holds
 * the URL it was loaded for.
 */
package com.ixlerel.dev465971.app701979;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import com.ixlerel.dev465971.app701979.FeedContract.FeedTable;

/**
 * Shows a video's title and its thumbnail, which loads from its URL off the main thread; the
 * placeholder stays until it is there, and when it can't be had.
 */
public class DefaultItemBindingUtils implements ItemBindingUtils {

    /**
     * Each instance has its own pool of two threads. They are daemon threads, so queued loads do
     * not keep the process alive.
     */
    private final ExecutorService loader = Executors.newFixedThreadPool(2, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "thumbnails");
            thread.setDaemon(true);
            return thread;
        }
    });

    @Override
    public void bindItem(View itemView, Cursor row) {
        TextView title = (TextView) itemView.findViewById(R.id.title);
        title.setText(row.getString(row.getColumnIndexOrThrow(FeedTable.TITLE)));
        final ImageView thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
        final String url = row.getString(row.getColumnIndexOrThrow(FeedTable.THUMBNAIL_URL));
        // The tag tells a late bitmap whether the view still shows the row it was loaded for.
        thumbnail.setTag(url);
        // The placeholder is set before the early return. A recycled view then never keeps the
        // previous row's image.
        thumbnail.setImageResource(R.drawable.youtube_thumbnail_placeholder);
        // A null or empty URL also leaves the tag null or empty, so no pending load for an older
        // URL can match it.
        if (url == null || url.isEmpty())
            return;
        loader.execute(new Runnable() {
            @Override
            public void run() {
                // The load runs on a pool thread; views are touched only inside the posted
                // Runnable.
                final Bitmap bitmap = load(url);
                // A failed load returns null and leaves the placeholder in place.
                if (bitmap != null) {
                    thumbnail.post(new Runnable() {
                        @Override
                        public void run() {
                            // If the view is rebound from URL A to URL B while A is loading, the
                            // tag is B and A's bitmap is dropped.
                            if (url.equals(thumbnail.getTag()))
                                thumbnail.setImageBitmap(bitmap);
                        }
                    });
                }
            }
        });
    }

    private static Bitmap load(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // Only status 200 counts as success; any other code, including another 2xx, gives no
            // image.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                return null;
            InputStream in = connection.getInputStream();
            try {
                // decodeStream returns null when the bytes are not an image, and that case is
                // treated as a failed load.
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            // Network failures give null rather than an exception. The finally block still
            // disconnects.
            return null;
        } finally {
            if (connection != null)
                connection.disconnect();
        }
    }
}
