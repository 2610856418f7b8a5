package com.ixlerel.dev465971.app701979;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

import com.ixlerel.dev465971.app701979.FeedContract.FeedTable;

/**
 * A screen that lists one YouTube feed: the videos kept in the feed store for it, fetched and
 * paged through {@link YouTubeService}, in a grid laid out from the screen's values.
 */
public abstract class YouTubeActivityBase extends AndromoActivity {

    static final String FEED_STARTING = "com.ixlerel.dev465971.app701979.intent.action.FEED_STARTING";
    static final String FEED_PROCESSED = "com.ixlerel.dev465971.app701979.intent.action.FEED_PROCESSED";
    /** Where YouTubeService records each channel's refresh date. */
    static final String REFRESH_DATES = "com.ixlerel.dev465971.app701979.YouTubeRefreshDates";

    protected RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private long channelId;

    /** Follows the service's work on this screen's feed. */
    private final BroadcastReceiver feedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!getFeedUrl().equals(intent.getStringExtra("URL")))
                return;
            if (FEED_STARTING.equals(intent.getAction())) {
                startRefreshing();
            } else {
                showFeed();
                finishRefreshing();
            }
        }
    };

    protected abstract String getFeedUrl();

    /** The service started fetching this feed. */
    protected abstract void startRefreshing();

    /** The service is done; the new rows are shown. */
    protected abstract void finishRefreshing();

    protected abstract RecyclerView.Adapter createAdapter();

    public abstract ItemBindingUtils getItemBindingUtils();

    /** 0: no decoration; else spacing of {@link #getDecorationSize()} dp around each item. */
    protected abstract int getDecorationType();

    protected abstract float getDecorationSize();

    /** Spans used when they don't follow the screen's width. */
    protected abstract int getLayoutColumns();

    /** True: as many spans as items of at least {@link #getLayoutMinSpanSize()} dp fit. */
    protected abstract boolean getLayoutMatchNaturalSpanSize();

    protected abstract float getLayoutMinSpanSize();

    /** Widest item in dp, 0 for no limit. */
    protected abstract float getLayoutMaxSpanSize();

    protected abstract int getLayoutMinSpans();

    protected abstract int getLayoutMaxSpansPortrait();

    protected abstract int getLayoutMaxSpansLandscape();

    protected abstract int getLayoutStyle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        channelId = getChannelId(getFeedUrl());
        recyclerView = findViewById(R.id.list);
        recyclerView.setLayoutManager(new GridLayoutManager(this, getSpanCount()));
        if (getDecorationType() != 0)
            recyclerView.addItemDecoration(new SpacingDecoration(DensityUtils.dpToPx(this, getDecorationSize())));
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        IntentFilter filter = new IntentFilter(FEED_STARTING);
        filter.addAction(FEED_PROCESSED);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (Build.VERSION.SDK_INT >= 33)
            registerReceiver(feedReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else
            registerReceiver(feedReceiver, filter);
        showFeed();
        loadFeed(false, false);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(feedReceiver);
        if (adapter instanceof AspectRatioAdapter)
            ((AspectRatioAdapter) adapter).swapCursor(null);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.refresh) {
            refreshFeed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Fetches the whole feed again, dropping the videos that left it. */
    protected void refreshFeed() {
        loadFeed(true, false);
    }

    /**
     * Starts the service on this feed: always when {@code force}, else only when the feed was
     * never refreshed. {@code nextPage} asks for the page after the stored ones.
     */
    protected void loadFeed(boolean force, boolean nextPage) {
        if (!force && getSharedPreferences(REFRESH_DATES, MODE_PRIVATE).getString(String.valueOf(channelId), null) != null)
            return;
        Intent intent = new Intent(this, YouTubeService.class);
        intent.putExtra("URL", getFeedUrl());
        intent.putExtra("CHANNEL_ID", channelId);
        intent.putExtra("NEXT_PAGE", nextPage);
        intent.putExtra("REMOVE_ITEMS_NOT_IN_FEED", !nextPage);
        startService(intent);
    }

    /** Shows this feed's stored videos in their feed order. */
    private void showFeed() {
        Cursor cursor = getContentResolver().query(FeedTable.CONTENT_URI, null, FeedTable.CHANNEL_ID + " = ?",
                new String[] { String.valueOf(channelId) }, FeedTable.POSITION);
        if (adapter instanceof AspectRatioAdapter)
            ((AspectRatioAdapter) adapter).swapCursor(cursor);
        else if (cursor != null)
            cursor.close();
    }

    /** The feed's key in the store and the refresh dates: the same for the same URL on every run. */
    static long getChannelId(String feedUrl) {
        CRC32 crc = new CRC32();
        crc.update(feedUrl.getBytes(StandardCharsets.UTF_8));
        return crc.getValue();
    }

    /**
     * Items of at least the minimum span size across the screen's width, or the set columns,
     * held between the minimum and the orientation's maximum spans.
     */
    private int getSpanCount() {
        Configuration config = getResources().getConfiguration();
        int spans = getLayoutColumns();
        if (getLayoutMatchNaturalSpanSize() && getLayoutMinSpanSize() > 0) {
            spans = (int) (config.screenWidthDp / getLayoutMinSpanSize());
            if (getLayoutMaxSpanSize() > 0)
                spans = Math.max(spans, (int) Math.ceil(config.screenWidthDp / getLayoutMaxSpanSize()));
        }
        int maxSpans = config.orientation == Configuration.ORIENTATION_LANDSCAPE ? getLayoutMaxSpansLandscape() : getLayoutMaxSpansPortrait();
        return Math.max(1, Math.max(getLayoutMinSpans(), Math.min(maxSpans, spans)));
    }

    /** The same space on every side of each item. */
    private static class SpacingDecoration extends RecyclerView.ItemDecoration {

        private final int space;

        SpacingDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(space / 2, space / 2, space / 2, space / 2);
        }
    }
}
