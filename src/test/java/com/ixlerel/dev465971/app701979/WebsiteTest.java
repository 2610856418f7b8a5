/*
 * Exercises the web page screen through Robolectric's WebView shadow. open builds the screen with
 * an optional intent. web exposes the shadow, which records loaded URLs, the client and back
 * calls. next pops the next intent the screen started. Each test follows one path: the configured
 * page and its settings, a navigation page from the screen's asset folder, link routing by scheme,
 * the refresh item's progress view, back through history, the offline dialog and its retry,
 * downloads, and a launcher entry that views its URL outside the app.
 */
package com.ixlerel.dev465971.app701979;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.webkit.WebViewClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebsiteTest {

    /**
     * The configured page URL; the offline test also passes it to the client as the failing URL.
     */
    private static final String PAGE = "https://www.example.com/channel-hub/";

    private Website_1594732247_977499f111 open(Intent intent) {
        return Robolectric.buildActivity(Website_1594732247_977499f111.class, intent).setup().get();
    }

    private Website_1594732247_977499f111 open() {
        // A null intent carries no navigation page, so the screen loads its configured URL.
        return open(null);
    }

    private static ShadowWebView web(Website_1594732247_977499f111 screen) {
        return shadowOf(screen.webView);
    }

    private static Intent next(Website_1594732247_977499f111 screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void loadsConfiguredUrlWithScriptAndStorage() {
        Website_1594732247_977499f111 screen = open();
        assertEquals(PAGE, web(screen).getLastLoadedUrl());
        assertTrue(screen.webView.getSettings().getJavaScriptEnabled());
        assertTrue(screen.webView.getSettings().getDomStorageEnabled());
    }

    @Test
    public void loadsNavigationPageAsset() {
        Intent intent = new Intent().putExtra("com.ixlerel.dev465971.app701979.NAVIGATION_PAGE", "/about.html");
        // The extra's path is appended to the asset folder named after the screen class; the
        // leading slash of the extra joins the two without doubling.
        assertEquals("file:///android_asset/Website_1594732247_977499f111/about.html", web(open(intent)).getLastLoadedUrl());
    }

    @Test
    public void routesLinksByScheme() {
        Website_1594732247_977499f111 screen = open();
        WebViewClient client = web(screen).getWebViewClient();
        // false lets the WebView load http and https links itself, and no intent is started, as
        // the null check below confirms.
        assertFalse(client.shouldOverrideUrlLoading(screen.webView, "https://www.example.com/next"));
        assertFalse(client.shouldOverrideUrlLoading(screen.webView, "http://www.example.com/next"));
        assertNull(next(screen));

        // true means the screen handled the link itself; a tel link becomes a DIAL intent with
        // unchanged data.
        assertTrue(client.shouldOverrideUrlLoading(screen.webView, "tel:555-0100"));
        Intent dial = next(screen);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:555-0100", dial.getDataString());

        // Each of these schemes is handed on as ACTION_VIEW with the URI unchanged.
        String[] viewed = {"mailto:team@example.com", "geo:0,0?q=Main+Street", "market://details?id=com.example",
                "vnd.youtube:abc123", "sms:555-0101"};
        for (String url : viewed) {
            assertTrue(url, client.shouldOverrideUrlLoading(screen.webView, url));
            Intent view = next(screen);
            assertEquals(url, Intent.ACTION_VIEW, view.getAction());
            assertEquals(url, view.getDataString());
        }

        // about:blank replays the last special link rather than loading it
        assertTrue(client.shouldOverrideUrlLoading(screen.webView, "about:blank"));
        // The screen therefore keeps the last routed link; after the five viewed links above, that
        // is the sms one.
        assertEquals("sms:555-0101", next(screen).getDataString());

        // An andromo link names a screen class in its host, and a known class starts that
        // activity.
        assertTrue(client.shouldOverrideUrlLoading(screen.webView, "andromo://Website_1594732247_977499f111"));
        assertEquals(Website_1594732247_977499f111.class.getName(), next(screen).getComponent().getClassName());
        // An unknown class starts nothing, yet the link still counts as handled and a toast names
        // the host.
        assertTrue(client.shouldOverrideUrlLoading(screen.webView, "andromo://NoSuchScreen"));
        assertNull(next(screen));
        assertEquals(screen.getString(R.string.failed_to_open_url, "NoSuchScreen"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refreshItemShowsProgressWhileLoadingAndReloads() {
        Website_1594732247_977499f111 screen = open();
        WebViewClient client = web(screen).getWebViewClient();
        // The refresh item exists once the options menu is built during setup.
        assertNotNull(screen.refreshItem);
        assertNull(screen.refreshItem.getActionView());
        // onPageStarted puts a progress view on the item and onPageFinished removes it again.
        client.onPageStarted(screen.webView, "https://www.example.com/next", null);
        assertNotNull(screen.refreshItem.getActionView());
        client.onPageFinished(screen.webView, "https://www.example.com/next");
        assertNull(screen.refreshItem.getActionView());

        // This load bypasses the client, so refresh is expected to reload the URL the client last
        // saw rather than the one loaded here.
        screen.webView.loadUrl("https://www.example.com/elsewhere");
        assertTrue(screen.onOptionsItemSelected(screen.refreshItem));
        assertEquals("https://www.example.com/next", web(screen).getLastLoadedUrl());
    }

    @Test
    public void backStepsThroughHistoryBeforeLeaving() {
        Website_1594732247_977499f111 screen = open();
        // The shadow answers canGoBack as set here. The first back goes back in history and keeps
        // the screen open; the second, with no history, finishes the screen and leaves the go-back
        // count at 1.
        web(screen).setCanGoBack(true);
        pressBack(screen);
        assertEquals(1, web(screen).getGoBackInvocations());
        assertFalse(screen.isFinishing());
        web(screen).setCanGoBack(false);
        pressBack(screen);
        assertEquals(1, web(screen).getGoBackInvocations());
        assertTrue(screen.isFinishing());

        // a renderer that died took the WebView with it: back leaves the screen
        Website_1594732247_977499f111 gone = open();
        // After this callback, back finishes the screen instead of asking the WebView for history.
        web(gone).getWebViewClient().onRenderProcessGone(gone.webView, null);
        pressBack(gone);
        assertTrue(gone.isFinishing());
    }

    private static void pressBack(Website_1594732247_977499f111 screen) {
        // Both the down and the up event are sent, so the test holds whichever of the two the back
        // handling acts on.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void errorOnCurrentPageShowsOfflineDialogWhoseRetryReloads() {
        Website_1594732247_977499f111 screen = open();
        WebViewClient client = web(screen).getWebViewClient();
        // The failing URL equals the page just started, so the error belongs to the current page.
        client.onPageStarted(screen.webView, PAGE, null);
        client.onReceivedError(screen.webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", PAGE);
        // The WebView is blanked to about:blank while the dialog is shown.
        assertEquals("about:blank", web(screen).getLastLoadedUrl());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the retry click queued before the last loaded URL
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PAGE, web(screen).getLastLoadedUrl());
    }

    @Test
    public void downloadIsViewedWithItsType() {
        Website_1594732247_977499f111 screen = open();
        // The test checks only the URL and the MIME type; the user agent, disposition and length
        // are not asserted.
        web(screen).getDownloadListener().onDownloadStart("https://www.example.com/guide.pdf", "agent", "attachment", "application/pdf", 100L);
        Intent view = next(screen);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.example.com/guide.pdf", view.getDataString());
        assertEquals("application/pdf", view.getType());
    }

    @Test
    public void launcherEntryRunsIntentThatViewsConfiguredUrl() {
        MainActivity launcher = Robolectric.setupActivity(MainActivity.class);
        // This launcher entry opens its URL outside the app. Clicking it starts ACTION_VIEW with
        // the webview_content string as data rather than starting a screen.
        int position = java.util.Arrays.asList(launcher.getResources().getStringArray(R.array.launcher_classes))
                .indexOf("Website_1588262493_8e79d4d788");
        shadowOf(launcher.getListView()).performItemClick(position);
        Intent view = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(launcher.getString(R.string.Website_1588262493_8e79d4d788_webview_content), view.getDataString());
    }
}
