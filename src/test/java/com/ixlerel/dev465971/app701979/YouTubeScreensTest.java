/*
 * Drives the feed screens under Robolectric with the StandInApi rule in place. A screen is opened,
 * the service start it queues is run by hand on the test thread, and the main looper is idled so
 * the feed broadcasts reach the screen before its rows are read. The last test drives
 * BottomSwipeRefreshLayout on its own with hand-built touch events.
 */
package com.ixlerel.dev465971.app701979;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.BottomSwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YouTubeScreensTest {

    @Rule
    public final StandInApi api = new StandInApi();
    private Application app;
    /**
     * The main looper is shared by the helpers and the tests; posted work waits here until a test
     * idles or steps it.
     */
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /** Plays the host's part: runs the service the screen started, without delivering its broadcasts. */
    private Intent handleStartedService() {
        // Takes the oldest queued service start, so each start is handled once; this gives null
        // when none is queued.
        Intent intent = shadowOf(app).getNextStartedService();
        // A fresh service handles each intent on the test thread, so the fetch and the store
        // writes are done when this returns, while work posted to the main thread waits for the
        // looper.
        Robolectric.buildService(YouTubeService.class, intent).create().get().onHandleIntent(intent);
        return intent;
    }

    private <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.setupActivity(screen);
        handleStartedService();
        // Delivers the queued broadcasts so the list is bound before anyone reads it.
        looper.idle();
        return activity;
    }

    private static List<String> titles(Activity screen) {
        // Reads the attached row views, not the adapter's item count.
        RecyclerView list = screen.findViewById(R.id.list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        return titles;
    }

    @Test
    public void screensListTheirOwnFeedsAndOpenAVideo() {
        Activity kitchen = open(Youtube_1587880726_5853d43082.class); // channels, 4 a page
        assertEquals("Greenleaf Kitchen", ((Toolbar) kitchen.findViewById(R.id.toolbar)).getTitle());
        List<String> kitchenTitles = Arrays.asList("Ten-Minute Tomato Soup", "No-Knead Country Bread",
                "Lentil Soup for Cold Evenings", "Crunchy Winter Salad");
        assertEquals(kitchenTitles, titles(kitchen));

        Activity rides = open(Youtube_1587881688_29a83cb8fe.class); // search q=long on another channel
        assertEquals(Arrays.asList("Fueling a Long Ride", "Pacing Long Climbs"), titles(rides));
        ((RecyclerView) rides.findViewById(R.id.list)).getChildAt(1).performClick();
        // The row click queues an ACTION_VIEW intent whose watch URL is built from the video id.
        Intent view = shadowOf(rides).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.youtube.com/watch?v=tc-climb004", view.getDataString());

        // refreshed before: shows what is stored, fetches nothing
        Activity again = Robolectric.setupActivity(Youtube_1587880726_5853d43082.class);
        // Null means the reopened screen queued no service start.
        assertEquals(null, shadowOf(app).getNextStartedService());
        assertEquals(kitchenTitles, titles(again));
    }

    @Test
    public void pullDownAndMenuRefetchPullUpAddsNextPage() {
        Activity uploads = open(Youtube_1587882152_849e1c87b7.class); // playlistItems, 3 a page
        assertEquals(3, titles(uploads).size());
        SwipeRefreshLayout swipe = uploads.findViewById(R.id.swipe_container);
        // Calls the private refresh listener by reflection, which is the callback a pull-down
        // gesture fires, without simulating the gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        Intent refetch = handleStartedService();
        // Each getBooleanExtra default is the opposite of the expected value, so a missing extra
        // fails the check.
        assertFalse(refetch.getBooleanExtra("NEXT_PAGE", true));
        assertTrue(refetch.getBooleanExtra("REMOVE_ITEMS_NOT_IN_FEED", false));
        // Steps one task at a time until the spinner turns on, since idle() would run both
        // broadcasts and leave it off again.
        while (!swipe.isRefreshing() && !looper.isIdle())
            looper.runOneTask(); // FEED_STARTING
        assertTrue(swipe.isRefreshing());
        looper.idle(); // FEED_PROCESSED
        assertFalse(swipe.isRefreshing());
        assertEquals(3, titles(uploads).size());

        ((Toolbar) uploads.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.refresh, 0);
        // This start is taken off the queue but never run, so handleStartedService below gets the
        // bottom pull's start, not the menu's.
        assertFalse(shadowOf(app).getNextStartedService().getBooleanExtra("NEXT_PAGE", true));

        BottomSwipeRefreshLayout bottom = uploads.findViewById(R.id.bottom_swipe_container);
        // An upward drag of 200 px, from y 300 to y 100.
        drag(bottom, 300, 100);
        assertTrue(bottom.refreshing);
        assertTrue(handleStartedService().getBooleanExtra("NEXT_PAGE", false));
        looper.idle();
        // The three rows of the first page plus the last two of the playlist's five videos.
        assertEquals(Arrays.asList("Ten-Minute Tomato Soup", "No-Knead Country Bread", "Lentil Soup for Cold Evenings",
                "Crunchy Winter Salad", "Pasta with Roasted Sauce"), titles(uploads));
        // Advances the looper clock by 400 ms so that delayed work posted by the screen runs.
        looper.idleFor(Duration.ofMillis(400));
        assertFalse(bottom.refreshing);
    }

    @Test
    public void emptyStoreWithoutConnectionShowsTheMessageAndNoVideos() throws Exception {
        // Goes offline before the screen opens, so its first fetch has no connection and nothing
        // is stored.
        api.goOffline(app);

        Activity moon = open(Youtube_1588418302_e66bfe7ea3.class);
        assertEquals(app.getString(R.string.no_data_connection), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) moon.findViewById(R.id.list)).getAdapter().getItemCount());
    }

    /** A drag from y0 to y1 on the view, as the platform delivers it. */
    private static void drag(View view, float y0, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, (y0 + y1) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50, y1, 0));
    }

    @Test
    public void bottomPullRefreshesOnlyPastTheEndOfTheList() {
        final boolean[] listCanScrollDown = { true };
        final int[] pulls = { 0 };
        BottomSwipeRefreshLayout layout = new BottomSwipeRefreshLayout(RuntimeEnvironment.getApplication());
        // The only content child reports downward scrolling from listCanScrollDown, so the test
        // decides when the list is at its end.
        layout.addView(new View(layout.getContext()) {
            @Override
            public boolean canScrollVertically(int direction) {
                return direction > 0 && listCanScrollDown[0];
            }
        });
        layout.setOnBottomRefreshListener(new BottomSwipeRefreshLayout.OnBottomRefreshListener() {
            @Override
            public void onBottomRefresh() {
                pulls[0]++;
            }
        });
        layout.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 300, 400);
        // The test treats the last child as the refresh indicator.
        View indicator = layout.getChildAt(layout.getChildCount() - 1);

        drag(layout, 350, 50); // the list can still scroll down
        listCanScrollDown[0] = false;
        drag(layout, 350, 320); // too short
        drag(layout, 50, 350); // a pull down
        assertEquals(0, pulls[0]);
        assertFalse(layout.refreshing);

        drag(layout, 350, 50);
        assertEquals(1, pulls[0]);
        assertTrue(layout.refreshing);
        assertEquals(View.VISIBLE, indicator.getVisibility());
        drag(layout, 350, 50); // no second refresh while one runs
        assertEquals(1, pulls[0]);

        layout.setRefreshing(false);
        assertFalse(layout.refreshing);
        assertEquals(View.GONE, indicator.getVisibility());
    }
}
