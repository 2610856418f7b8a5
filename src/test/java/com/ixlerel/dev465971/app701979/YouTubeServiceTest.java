/*
 * Runs YouTubeService directly with hand-built intents and checks what it leaves behind: the feed
 * table rows read through the content resolver, its two broadcasts, the refresh date in shared
 * preferences and any toast. Data comes from the StandInApi rule, whose server can drop a video or
 * go offline between runs, so a test can follow one channel id through successive fetches.
 */
package com.ixlerel.dev465971.app701979;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import com.ixlerel.dev465971.app701979.FeedContract.FeedTable;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YouTubeServiceTest {

    private static final String API = "https://www.googleapis.com/youtube/v3/";
    private static final String KITCHEN = "UCgreenleafKitchen000001";

    @Rule
    public final StandInApi api = new StandInApi();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * One service run. The extras carry the feed URL, the channel id the rows are stored under,
     * whether to fetch the next page, and whether to drop stored videos missing from the fetched
     * page. The looper is idled so that posted toasts and broadcasts have landed.
     */
    private void run(String url, long channelId, boolean nextPage, boolean removeOld) {
        Intent intent = new Intent(app, YouTubeService.class).putExtra("URL", url).putExtra("CHANNEL_ID", channelId)
                .putExtra("NEXT_PAGE", nextPage).putExtra("REMOVE_ITEMS_NOT_IN_FEED", removeOld);
        Robolectric.buildService(YouTubeService.class, intent).create().get().onHandleIntent(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The channel's stored video ids in feed order. */
    private List<String> videos(long channelId) {
        List<String> ids = new ArrayList<>();
        // Filters by channel id and sorts by the stored position column, so the list comes back in
        // feed order.
        try (Cursor c = app.getContentResolver().query(FeedTable.CONTENT_URI, new String[] { FeedTable.VIDEO_ID },
                FeedTable.CHANNEL_ID + " = ?", new String[] { String.valueOf(channelId) }, FeedTable.POSITION)) {
            while (c.moveToNext())
                ids.add(c.getString(0));
        }
        return ids;
    }

    @Test
    public void searchStoresMatchingVideosOfTheChannelAndBroadcasts() {
        // maxResults=10 lets one page hold every match.
        String url = API + "search?part=snippet&channelId=" + KITCHEN + "&q=Tomato&type=video&maxResults=10&key=k";
        run(url, 7, false, false);

        // the cycling channel's "sun-dried tomato" video is not in this channel's feed
        assertEquals(Arrays.asList("gk-soup0001", "gk-pasta005"), videos(7));
        try (Cursor c = app.getContentResolver().query(FeedTable.CONTENT_URI, null,
                FeedTable.VIDEO_ID + " = ?", new String[] { "gk-soup0001" }, null)) {
            c.moveToFirst();
            assertEquals("Ten-Minute Tomato Soup", c.getString(c.getColumnIndexOrThrow(FeedTable.TITLE)));
            assertEquals("2026-03-14T17:00:00Z", c.getString(c.getColumnIndexOrThrow(FeedTable.PUBLISHED)));
            // The stored thumbnail is the server's high-size one, hqdefault.
            assertTrue(c.getString(c.getColumnIndexOrThrow(FeedTable.THUMBNAIL_URL)).endsWith("/gk-soup0001/hqdefault.jpg"));
        }

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("com.ixlerel.dev465971.app701979.intent.action.FEED_STARTING", sent.get(0).getAction());
        assertEquals("com.ixlerel.dev465971.app701979.intent.action.FEED_PROCESSED", sent.get(1).getAction());
        assertEquals(url, sent.get(0).getStringExtra("URL"));
        assertEquals(url, sent.get(1).getStringExtra("URL"));
        // The refresh date is keyed by the channel id as text.
        assertNotNull(app.getSharedPreferences("com.ixlerel.dev465971.app701979.YouTubeRefreshDates", Context.MODE_PRIVATE)
                .getString("7", null));
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playlistItemsAndChannelsStoreTheirPlaylists() {
        run(API + "playlistItems?part=snippet&playlistId=PLtrailheadRepairs000002&maxResults=10&key=k", 1, false, false);
        assertEquals(Arrays.asList("tc-chain002", "tc-flat0003"), videos(1));

        // A channels URL stores the videos of the channel's playlist, three here.
        run(API + "channels?part=contentDetails&id=UCnightSkyNotes000000003&key=k", 2, false, false);
        assertEquals(Arrays.asList("ns-moon0001", "ns-star0002", "ns-scope003"), videos(2));
    }

    @Test
    public void nextPageAddsVideosAndFullFetchDropsVideosThatLeft() {
        String url = API + "channels?part=contentDetails&id=" + KITCHEN + "&maxResults=2&key=k";
        run(url, 3, false, true);
        run(url, 3, true, false);
        // The feed comes in pages of two. The full fetch stores soup0001 and bread002, then the
        // next-page run appends soup0003 and salad004.
        assertEquals(Arrays.asList("gk-soup0001", "gk-bread002", "gk-soup0003", "gk-salad004"), videos(3));

        api.server.removeVideo("gk-soup0001");
        run(url, 3, false, true);
        // With soup0001 gone, the first page is bread002 and soup0003. Pruning drops every stored
        // video outside that page, salad004 included.
        assertEquals(Arrays.asList("gk-bread002", "gk-soup0003"), videos(3));

        // The first of these three runs appends salad004 and pasta005, the last two of the
        // channel's four videos. The server then offers no next page, and the runs after it change
        // nothing and show no error.
        run(url, 3, true, false);
        run(url, 3, true, false);
        run(url, 3, true, false); // last page reached: nothing more to load
        assertEquals(Arrays.asList("gk-bread002", "gk-soup0003", "gk-salad004", "gk-pasta005"), videos(3));
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedFetchesShowTheFetcherMessageAndStoreNothing() {
        run(API + "videos?part=snippet&id=gk-soup0001&key=k", 4, false, true);
        assertEquals(app.getString(R.string.feed_error_unsupported_url), ShadowToast.getTextOfLatestToast());

        run(API + "playlistItems?part=snippet&playlistId=PLnoSuchPlaylist&key=k", 4, false, true);
        // An unknown playlist gets a 404 from the server, which is shown as the HTTP error
        // message; neither run stored a row for channel 4.
        assertEquals(app.getString(R.string.feed_error_http), ShadowToast.getTextOfLatestToast());
        assertEquals(0, videos(4).size());
    }

    @Test
    public void noConnectionShowsNoDataConnectionAndKeepsStoredVideos() throws Exception {
        String url = API + "search?part=snippet&channelId=" + KITCHEN + "&q=soup&key=k";
        run(url, 5, false, true);
        List<String> stored = videos(5);
        // Two of the channel's videos mention soup.
        assertEquals(2, stored.size());
        api.goOffline(app);

        run(url, 5, false, true);
        assertEquals(app.getString(R.string.no_data_connection), ShadowToast.getTextOfLatestToast());
        // Offline, even a full fetch with pruning leaves the stored rows as they were.
        assertEquals(stored, videos(5));
    }
}
