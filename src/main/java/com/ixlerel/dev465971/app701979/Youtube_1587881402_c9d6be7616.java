/*
 * Defines one YouTube feed screen built on YouTubeActivityBase. It takes its feed URL and title
 * from string resources and uses a 16:9 AspectRatioAdapter, constant grid and decoration values,
 * and the youtube_main layout. In onCreate the top swipe container triggers refreshFeed and the
 * bottom one triggers loadFeed(true, true). startRefreshing and finishRefreshing drive those
 * indicators when called, and each one skips a container the layout does not have.
 */
package com.ixlerel.dev465971.app701979;

import android.os.Bundle;
import android.support.v4.widget.BottomSwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;

public class Youtube_1587881402_c9d6be7616 extends YouTubeActivityBase {

	/**
	 * One static instance, made on the first getItemBindingUtils call and reused by every instance
	 * of this class afterwards.
	 */
	private static DefaultItemBindingUtils itemBindingUtils = null;
	
	private static AndromoActivity.ActivityHelper navigationHelper = new AndromoActivity.ActivityHelper();
	
	private SwipeRefreshLayout swipeRefresh = null;
	private BottomSwipeRefreshLayout bottomSwipeRefresh = null;
	
	@Override
	protected final String getFeedUrl() {
	    return getString(R.string.Youtube_1587881402_c9d6be7616_youtube_feed_url);
	}

	@Override
	protected final void finishRefreshing() {
		// The top indicator is cleared immediately. The bottom one is handled only when its
		// refreshing flag is true, so ending a top refresh does not affect it.
		if(swipeRefresh != null) {
			swipeRefresh.setRefreshing(false);
		}
		if(bottomSwipeRefresh != null && bottomSwipeRefresh.refreshing) {
			if(recyclerView != null) {
				// Waits 350 ms, then turns off the bottom indicator and scrolls the list down 64
				// dp in pixels. With no recyclerView nothing is scheduled and the bottom indicator
				// is left as it is.
				recyclerView.postDelayed(new Runnable() {
					public final void run() {
						bottomSwipeRefresh.setRefreshing(false);
						recyclerView.smoothScrollBy(0, DensityUtils.dpToPx(Youtube_1587881402_c9d6be7616.this, 64.0f));
					}
				}, 350);
			}
		}
	}

	@Override
	protected final void startRefreshing() {
		// Only the top indicator is turned on. The bottom indicator is never started here.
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
	    return getString(R.string.Youtube_1587881402_c9d6be7616_activity_title);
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
		// These grid values are fixed constants. Portrait and landscape limits differ only because
		// separate getters return them.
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
		// Uses the shared static helper with the style name material.
		return navigationHelper.isParentReachable(this, "material");
	}

	@Override
	protected boolean isToolbarEnabled() {
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setToolbarTitle(R.string.Youtube_1587881402_c9d6be7616_activity_title);
		// The layout may lack either swipe container. These null checks, and those in
		// start/finishRefreshing, keep the screen usable without it.
		swipeRefresh = findViewById(R.id.swipe_container);
		if(swipeRefresh != null) {
			// Pulling at the top calls refreshFeed. Pulling at the bottom, below, calls loadFeed
			// with both flags true, a different base-class path.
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
		menuInflater.inflate(R.menu.youtube_list_options_menu, menu);
		// The YouTube list menu is inflated before the base class result is returned, and that
		// result still controls whether the menu appears.
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * From here the lifecycle overrides just call super and add nothing.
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
		// onCreate finds its swipe container ids in this layout.
		setContentView(R.layout.youtube_main);
	}
}
