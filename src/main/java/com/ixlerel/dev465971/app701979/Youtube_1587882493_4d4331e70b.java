/*
 * Shows one feed in a RecyclerView screen by filling in the hooks of YouTubeActivityBase with this
 * screen's resources, adapter and layout values. Pulling down the top SwipeRefreshLayout calls
 * refreshFeed. Pulling up at the bottom layout calls loadFeed(true, true). startRefreshing and
 * finishRefreshing switch the spinners on and off. Both refresh views are found once in onCreate
 * and kept in fields, and every method that uses them checks them for null first. The other
 * overrides return fixed values: title and feed address from string resources, a 16:9 adapter, the
 * analytics type "YouTube", and span counts and sizes.
 */
package com.ixlerel.dev465971.app701979;

import android.os.Bundle;
import android.support.v4.widget.BottomSwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;

public class Youtube_1587882493_4d4331e70b extends  YouTubeActivityBase {

	/**
	 * Static, so every instance of this class shares one helper, which isParentReachable calls
	 * with the activity and the string "material".
	 */
	private static AndromoActivity.ActivityHelper parentChecker = new AndromoActivity.ActivityHelper();
	/**
	 * Static and null until the first getItemBindingUtils call creates it, after which every
	 * instance of this class gets that same object.
	 */
	private static DefaultItemBindingUtils bindingUtils;

	/**
	 * Both refresh views are looked up in onCreate and stay null when the layout lacks them, so
	 * each use below checks for null first.
	 */
	private SwipeRefreshLayout swipeRefresh;
	private BottomSwipeRefreshLayout bottomSwipeRefresh;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Base setup runs first, before the toolbar title is set and the views are looked up.
		super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.Youtube_1587882493_4d4331e70b_activity_title);

		swipeRefresh = findViewById(R.id.swipe_container);
		// Without this view no pull-down listener is attached, and startRefreshing and
		// finishRefreshing leave the top spinner alone.
		if (swipeRefresh != null) {
			swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
				@Override
				public void onRefresh() {
					refreshFeed();
				}
			});
		}

		bottomSwipeRefresh = findViewById(R.id.bottom_swipe_container);
		if (bottomSwipeRefresh != null) {
			bottomSwipeRefresh.setOnBottomRefreshListener(new BottomSwipeRefreshLayout.OnBottomRefreshListener() {
				@Override
				public void onBottomRefresh() {
					// The bottom pull calls loadFeed with both flags true, unlike the top pull,
					// which calls refreshFeed.
					loadFeed(true, true);
				}
			});
		}
	}

	@Override
	protected final void startRefreshing() {
		// Only the top spinner is switched on; the bottom layout's state is not changed here.
		if (swipeRefresh != null) {
			swipeRefresh.setRefreshing(true);
		}
	}

	@Override
	protected final void finishRefreshing() {
		// The top spinner is stopped at once, whether or not it was running.
		if (swipeRefresh != null) {
			swipeRefresh.setRefreshing(false);
		}

		// Runs only while the bottom layout is refreshing; otherwise only the top spinner is
		// stopped.
		if (bottomSwipeRefresh != null && bottomSwipeRefresh.refreshing) {
			// With no list view nothing is scheduled, so the bottom indicator keeps its refreshing
			// state.
			if (recyclerView != null) {
				// Hide the bottom indicator, then scroll the newly loaded items into view
				recyclerView.postDelayed(new Runnable() {
					@Override
					public void run() {
						// Runs 350 ms after being posted, on the list view's message queue, and
						// reads both fields at that moment rather than when posted.
						bottomSwipeRefresh.setRefreshing(false);
						// DensityUtils turns 64 dp into pixels for this screen; a positive y
						// scrolls the content toward later items.
						recyclerView.smoothScrollBy(0, DensityUtils.dpToPx(Youtube_1587882493_4d4331e70b.this, 64.0F));
					}
				}, 350);
			}
		}
	}

	@Override
	public ItemBindingUtils getItemBindingUtils() {
		// Lazy creation: the first call from any instance builds the object, and later calls
		// return it.
		if (bindingUtils == null) {
			bindingUtils = new DefaultItemBindingUtils();
		}
		return bindingUtils;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The menu resource's items are added before the base class handles the menu, so the menu
		// it receives already holds them.
		getMenuInflater().inflate(R.menu.youtube_list_options_menu, menu);
		return super.onCreateOptionsMenu(menu);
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
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected RecyclerView.Adapter createAdapter() {
		// Each call builds a new adapter given this activity and the fixed aspect string "16:9".
		return new AspectRatioAdapter(this, "16:9");
	}

	@Override
	protected int getLayoutStyle() {
		return 0;
	}

	@Override
	protected String getActivityTypeForAnalytics() {
		return "YouTube";
	}

	@Override
	protected String getActivityTitleForAnalytics() {
        return getString(R.string.Youtube_1587882493_4d4331e70b_activity_title);
	}

	@Override
	protected boolean isParentReachable() {
		// The answer comes straight from the shared helper, given this activity and "material".
		return parentChecker.isParentReachable(this, "material");
	}

	@Override
	public String[] getParentClassNamesArray() {
		// Read from a string-array resource on every call; nothing is cached.
		return getResources().getStringArray(R.array.activity_000_classes);
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.youtube_main);
	}

	@Override
	protected final String getFeedUrl() {
		// The feed address is read from a string resource on each call, so changing the resource
		// changes the feed.
		return getString(R.string.Youtube_1587882493_4d4331e70b_youtube_feed_url);
	}

	@Override
	protected boolean isDetailActivity() {
		return false;
	}

	@Override
	protected boolean getHandleCustomWindowColor() {
		return false;
	}

	@Override
	protected boolean isToolbarEnabled() {
		return true;
	}

	@Override
	protected int getDecorationType() {
		return 1;
	}

	@Override
	protected float getDecorationSize() {
		return 4f;
	}

	/**
	 * Grid values: 4 columns, at least 4 spans, and at most 4 spans in portrait or 5 in landscape.
	 */
	@Override
	protected int getLayoutColumns() {
		return 4;
	}

	@Override
	protected int getLayoutMinSpans() {
		return 4;
	}

	@Override
	protected int getLayoutMaxSpansPortrait() {
		return 4;
	}

	@Override
	protected int getLayoutMaxSpansLandscape() {
		return 5;
	}

	@Override
	protected float getLayoutMaxSpanSize() {
		return 0f;
	}

	@Override
	protected boolean getLayoutMatchNaturalSpanSize() {
		return true;
	}

	@Override
	protected float getLayoutMinSpanSize() {
		// Together with a maximum span size of 0 and natural-size matching set to true, this value
		// is only returned here and is not used elsewhere in this class.
		return 180f;
	}
}
