/*
 * Builds one YouTube feed screen on top of YouTubeActivityBase. String resources supply the feed
 * URL and title, and the screen uses a 16:9 AspectRatioAdapter, constant grid and decoration
 * settings, and the youtube_main layout. onCreate connects the top swipe container to refreshFeed
 * and the bottom one to loadFeed(true, true). When called, startRefreshing and finishRefreshing
 * toggle those indicators, and each one skips a container that the layout omits.
 */
package com.ixlerel.dev465971.app701979;

import android.os.Bundle;
import android.support.v4.widget.BottomSwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;

public class Youtube_1587881517_f89e64845e extends YouTubeActivityBase {

	/**
	 * Static and lazily built, so all instances of this class share the object created by the
	 * first getItemBindingUtils call.
	 */
	private static DefaultItemBindingUtils itemBindingUtils = null;
	
	private static AndromoActivity.ActivityHelper navigationHelper = new AndromoActivity.ActivityHelper();
	
	private SwipeRefreshLayout swipeRefresh = null;
	private BottomSwipeRefreshLayout bottomSwipeRefresh = null;
	
	@Override
	protected final String getFeedUrl() {
	    return getString(R.string.Youtube_1587881517_f89e64845e_youtube_feed_url);
	}

	@Override
	protected final void finishRefreshing() {
		// The top indicator stops straight away. The bottom one is changed only while its
		// refreshing flag is set, so a finished top refresh does not affect it.
		if(swipeRefresh != null) {
			swipeRefresh.setRefreshing(false);
		}
		if(bottomSwipeRefresh != null && bottomSwipeRefresh.refreshing) {
			if(recyclerView != null) {
				// 350 ms later the bottom indicator is cleared and the list scrolls down by 64 dp
				// converted to pixels. Without a recyclerView no runnable is posted and the bottom
				// indicator stays as it was.
				recyclerView.postDelayed(new Runnable() {
					public final void run() {
						bottomSwipeRefresh.setRefreshing(false);
						recyclerView.smoothScrollBy(0, DensityUtils.dpToPx(Youtube_1587881517_f89e64845e.this, 64.0f));
					}
				}, 350);
			}
		}
	}

	@Override
	protected final void startRefreshing() {
		// Just the top indicator is started here. The bottom one is never switched on by
		// startRefreshing.
		if(swipeRefresh != null) {
			swipeRefresh.setRefreshing(true);
		}
	}

	@Override
	protected RecyclerView.Adapter createAdapter() {
		return new AspectRatioAdapter(this, "16:9");
	}

	@Override
	protected String getActivityTitleForAnalytics() {
	    return getString(R.string.Youtube_1587881517_f89e64845e_activity_title);
	}

	@Override
	protected String getActivityTypeForAnalytics() {
	    return "YouTube";
	}

	@Override
	protected float getDecorationSize() {
		return 4.0f;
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
		if(itemBindingUtils == null) {
			itemBindingUtils = new DefaultItemBindingUtils();
		}
		return itemBindingUtils;
	}

	@Override
	protected int getLayoutColumns() {
		// The grid getters hand back constants. Portrait and landscape span limits are split
		// across separate getters rather than computed from the screen.
		return 4;
	}

	@Override
	protected boolean getLayoutMatchNaturalSpanSize() {
		return true;
	}

	@Override
	protected float getLayoutMaxSpanSize() {
		return 0.0f;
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
		return 180.0f;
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
		// Passes the style name material to the shared static helper.
		return navigationHelper.isParentReachable(this, "material");
	}

	@Override
	protected boolean isToolbarEnabled() {
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setToolbarTitle(R.string.Youtube_1587881517_f89e64845e_activity_title);
		// Either swipe container may be absent from youtube_main. The null checks here and in
		// start/finishRefreshing keep the screen working without it.
		swipeRefresh = findViewById(R.id.swipe_container);
		if(swipeRefresh != null) {
			// The top gesture runs refreshFeed. The bottom gesture, below, runs loadFeed with both
			// flags true, so they reach different base-class paths.
			swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
				public final void onRefresh() {
					refreshFeed();
				}
			});
	    }
	    bottomSwipeRefresh = findViewById(R.id.bottom_swipe_container);
		if(bottomSwipeRefresh != null) {
			bottomSwipeRefresh.setOnBottomRefreshListener(new BottomSwipeRefreshLayout.OnBottomRefreshListener() {
				public final void onBottomRefresh() {
					loadFeed(true, true);
				}
			});
	    }
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getMenuInflater();
		// Inflates the YouTube list menu, then returns the base class result, which still governs
		// whether the menu appears.
		menuInflater.inflate(R.menu.youtube_list_options_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * This and the following lifecycle overrides only forward to super.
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

	@Override
	protected void setContentView() {
		// The swipe container ids that onCreate looks up are found in this layout.
		setContentView(R.layout.youtube_main);
	}
}
