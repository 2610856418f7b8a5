/*
 * Shows one YouTube feed as a grid by filling in the hooks of YouTubeActivityBase: a feed URL
 * string resource, a 16:9 adapter, grid and decoration numbers, and analytics names. onCreate
 * wires up two optional gestures. A top pull calls refreshFeed and a bottom pull calls
 * loadFeed(true, true). startRefreshing turns on only the top indicator, while finishRefreshing
 * clears both, the bottom one after a delay. The binding and reachability helpers are static, so
 * all instances of this class share them.
 */
package com.ixlerel.dev465971.app701979;

import android.os.Bundle;
import android.support.v4.widget.BottomSwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;

public class Youtube_1587881752_324bf029e7 extends YouTubeActivityBase {

    /**
     * Built by the first call to getItemBindingUtils and then reused by every instance of this
     * class.
     */
    private static DefaultItemBindingUtils bindingUtils;
    private static AndromoActivity.ActivityHelper reachabilityChecker = new AndromoActivity.ActivityHelper();

    /**
     * Both views are looked up in onCreate and stay null if the layout lacks them, which is why
     * each use checks for null first.
     */
    private SwipeRefreshLayout swipeRefreshLayout;
    private BottomSwipeRefreshLayout bottomSwipeRefreshLayout;

    @Override
    protected final String getFeedUrl() {
        // Each screen class reads its own feed URL resource, so pointing this screen at another
        // feed means changing that string.
        return getString(R.string.Youtube_1587881752_324bf029e7_youtube_feed_url);
    }

    @Override
    protected final void finishRefreshing() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Runs only when both views exist and the layout is refreshing. Otherwise only the top
        // indicator above is cleared.
        if (bottomSwipeRefreshLayout != null && bottomSwipeRefreshLayout.refreshing
                && recyclerView != null) {
            // Hide the bottom indicator and scroll a little to reveal the newly loaded items
            recyclerView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    bottomSwipeRefreshLayout.setRefreshing(false);
                    // Scrolls vertically only (x is 0), by 64 dp passed through
                    // DensityUtils.dpToPx.
                    recyclerView.smoothScrollBy(0, DensityUtils.dpToPx(Youtube_1587881752_324bf029e7.this, 64f));
                }
            }, 350);
        }
    }

    @Override
    protected final void startRefreshing() {
        // The bottom indicator is never set to true anywhere in this class.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return new AspectRatioAdapter(this, "16:9");
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Youtube_1587881752_324bf029e7_activity_title);
    }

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

    @Override
    public ItemBindingUtils getItemBindingUtils() {
        // The first call creates the helper, and later calls from any instance get that same
        // object.
        if (bindingUtils == null) {
            bindingUtils = new DefaultItemBindingUtils();
        }
        return bindingUtils;
    }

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
        // In portrait the minimum and maximum span counts are both 4, and landscape allows up to
        // 5.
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

    @Override
    public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected boolean isDetailActivity() {
        return false;
    }

    @Override
    protected boolean isParentReachable() {
        return reachabilityChecker.isParentReachable(this, "material");
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view lookups come after super.onCreate, because this class sets its content view
        // only through the setContentView() hook.
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.Youtube_1587881752_324bf029e7_activity_title);
        // A missing view leaves the field null and that gesture unwired, and the refresh hooks
        // then skip it.
        swipeRefreshLayout = findViewById(R.id.swipe_container);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public final void onRefresh() {
                    refreshFeed();
                }
            });
        }
        bottomSwipeRefreshLayout = findViewById(R.id.bottom_swipe_container);
        if (bottomSwipeRefreshLayout != null) {
            bottomSwipeRefreshLayout.setOnBottomRefreshListener(new BottomSwipeRefreshLayout.OnBottomRefreshListener() {
                @Override
                public final void onBottomRefresh() {
                    // Both flags are passed as true, and finishRefreshing later clears the bottom
                    // indicator.
                    loadFeed(true, true);
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The items are inflated before super runs, so the base class sees them, and its return
        // value decides whether the menu shows.
        getMenuInflater().inflate(R.menu.youtube_list_options_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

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

    @Override
    protected void setContentView() {
        // onCreate looks for swipe_container and bottom_swipe_container in this layout; without
        // them both gestures are off.
        setContentView(R.layout.youtube_main);
    }

}
