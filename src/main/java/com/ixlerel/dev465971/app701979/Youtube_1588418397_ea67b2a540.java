/*
 * Shows a feed, whose address comes from this screen's own string resource, as a list screen on
 * top of YouTubeActivityBase. The base calls the hooks overridden here for the feed address,
 * adapter, grid sizing, analytics names and spinner control. onCreate finds two optional swipe
 * layouts in youtube_main: a top pull calls refreshFeed, and a bottom pull calls loadFeed(true,
 * true). startRefreshing and finishRefreshing switch those spinners on and off. Every instance of
 * this class shares the two static helpers.
 */
package com.ixlerel.dev465971.app701979;

import android.os.Bundle;
import android.support.v4.widget.BottomSwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;

public class Youtube_1588418397_ea67b2a540 extends YouTubeActivityBase {

    /**
     * Built once when the class loads and shared by all instances of this activity for the
     * parent-reachability check.
     */
    private static AndromoActivity.ActivityHelper parentChecker = new AndromoActivity.ActivityHelper();
    /**
     * Null when the current layout has no swipe_container view, so every use is null-checked.
     */
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Same null rule as the top layout. finishRefreshing reads its refreshing flag to tell a
     * bottom load apart from a top refresh.
     */
    private BottomSwipeRefreshLayout bottomSwipeRefreshLayout;
    /**
     * Static, so it is created on the first getItemBindingUtils call and reused by every later
     * instance of this class, including ones recreated after rotation.
     */
    private static DefaultItemBindingUtils itemBindingUtilsInstance;

    @Override
    protected final String getFeedUrl() {
        return getString(R.string.Youtube_1588418397_ea67b2a540_youtube_feed_url);
    }

    /**
     * Stops the top spinner at once. A bottom-pull load ends 350 ms later instead: the bottom
     * spinner is cleared and the list is smooth-scrolled by 64 dp, converted to pixels for the
     * current screen, so rows appended below the old end come into view.
     */
    @Override
    protected final void finishRefreshing() {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
        if (bottomSwipeRefreshLayout != null) {
            // The delayed step is queued only when the bottom layout reports it is refreshing and
            // a RecyclerView exists.
            if (bottomSwipeRefreshLayout.refreshing) {
                // Scroll up the view after finishing fetching more content so we can see new items.
                if (recyclerView != null)
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // postDelayed queues this on the view's handler, so it runs on the
                            // main thread no sooner than 350 ms after finishRefreshing returns.
                            bottomSwipeRefreshLayout.setRefreshing(false);
                            // A positive y distance moves the content upward, which reveals rows
                            // below the previous last visible item.
                            recyclerView.smoothScrollBy(0, DensityUtils.dpToPx(Youtube_1588418397_ea67b2a540.this, 64f));
                        }
                    }, 350);
            }
        }
    }

    /**
     * Only the top spinner is switched on here. This method never turns on the bottom spinner.
     */
    @Override
    protected final void startRefreshing() {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(true);
    }

    /**
     * Each call builds a new adapter, with the ratio passed as the text "16:9".
     */
    @Override
    protected RecyclerView.Adapter createAdapter() {
        return new AspectRatioAdapter(this, "16:9");
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Youtube_1588418397_ea67b2a540_activity_title);
    }

    /**
     * A fixed type label reported with analytics, next to the title read from resources.
     */
    @Override
    protected String getActivityTypeForAnalytics() {
        return "YouTube";
    }

    @Override
    protected float getDecorationSize() {
        return 4f;
    }

    @Override
    protected int getDecorationType() {
        return 1;
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    /**
     * Every instance gets the same static DefaultItemBindingUtils; only the first call creates it.
     */
    @Override
    public ItemBindingUtils getItemBindingUtils() {
        if (itemBindingUtilsInstance == null) // lazy init, only when and if needed
            itemBindingUtilsInstance = new DefaultItemBindingUtils();
        return itemBindingUtilsInstance;
    }

    /**
     * The grid settings are constants read by the base: 4 columns, at least 4 spans, at most 4 in
     * portrait and 5 in landscape, a minimum span size of 180 and a maximum of 0.
     */
    @Override
    protected int getLayoutColumns() {
        return 4;
    }

    @Override
    protected boolean getLayoutMatchNaturalSpanSize() {
        return true;
    }

    @Override
    protected float getLayoutMaxSpanSize() {
        return 0f;
    }

    @Override
    protected int getLayoutMaxSpansLandscape() {
        return 5;
    }

    @Override
    protected int getLayoutMaxSpansPortrait() {
        return 4;
    }

    @Override
    protected float getLayoutMinSpanSize() {
        return 180f;
    }

    @Override
    protected int getLayoutMinSpans() {
        return 4;
    }

    @Override
    protected int getLayoutStyle() {
        return 0;
    }

    /**
     * Candidate parent class names come from the shared activity_000_classes array, so changing a
     * parent means editing that resource rather than this class.
     */
    @Override
    public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected boolean isDetailActivity() {
        return false;
    }

    /**
     * Delegates to the shared static helper, passing the "material" key.
     */
    @Override
    protected boolean isParentReachable() {
        return parentChecker.isParentReachable(this, "material");
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    /**
     * Views are looked up only after super.onCreate returns. A lookup yields null if the current
     * layout lacks that id, and then no listener is attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(R.string.Youtube_1588418397_ea67b2a540_activity_title);

        swipeRefreshLayout = findViewById(R.id.swipe_container);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A top pull starts a fresh load through the base.
                    refreshFeed();
                }
            });
        }
        bottomSwipeRefreshLayout = findViewById(R.id.bottom_swipe_container);
        if (bottomSwipeRefreshLayout != null) {
            bottomSwipeRefreshLayout.setOnBottomRefreshListener(new BottomSwipeRefreshLayout.OnBottomRefreshListener() {
                @Override
                public void onBottomRefresh() {
                    // A bottom pull asks the base to load with both flags set. finishRefreshing
                    // later closes this bottom spinner.
                    loadFeed(true, true);
                }
            });
        }
    }

    /**
     * Inflates this screen's menu first, then hands the menu to the base, whose return value
     * decides whether it is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.youtube_list_options_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Adds nothing to the base behaviour. Any extra state would be written in onSaveInstanceState
     * and read back here under the same key.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Sets youtube_main, which must contain swipe_container and bottom_swipe_container for the
     * swipe handling to be active.
     */
    @Override
    protected void setContentView() {
        setContentView(R.layout.youtube_main);
    }

}
