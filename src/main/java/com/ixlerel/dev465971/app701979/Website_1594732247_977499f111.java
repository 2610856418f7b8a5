/*
 * An activity that shows a web page in a WebView with JavaScript, DOM storage, cookies and
 * optional zoom, and hands downloads to other apps. onCreate picks the first page: an asset page
 * named in the intent extra, then saved WebView state, then the URL from a string resource.
 * PageClient sends every navigation through handleUrl, which opens special schemes with intents
 * and lets plain web URLs load in place. It keeps lastUrl so that a blank page can repeat the last
 * target. ChromeClient handles geolocation prompts, and keeps the pending callback and origin in
 * fields until the runtime-permission result with request code 1 arrives. loading and refreshItem
 * tie the refresh spinner to page start and finish.
 */
package com.ixlerel.dev465971.app701979;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;

public class Website_1594732247_977499f111 extends AndromoActivity {
    /**
     * Requested together under request code 1; onRequestPermissionsResult matches on that code.
     */
    private static String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Static, so every instance of this activity shares one helper.
     */
    private static AndromoActivity.ActivityHelper helper = new AndromoActivity.ActivityHelper();
    /**
     * Assigned in onCreate; onRenderProcessGone destroys it and sets it to null, which is why
     * later methods check for null.
     */
    WebView webView;
    /**
     * Null until onCreateOptionsMenu runs, which may be after a page has already started loading.
     */
    MenuItem refreshItem;
    /**
     * The last non-blank URL whose load started. Refresh and the offline dialog's Retry use it,
     * and showOfflineDialog compares failing URLs against it.
     */
    private String reloadUrl;
    /**
     * True between onResume and onPause. The offline dialog is shown only while this is true.
     */
    private boolean resumed;
    /**
     * -1 means not yet resolved; onCreate fills it from ThemeHelper.
     */
    int parentIndex = -1;
    private int pageIndex = -1;
    /**
     * When false, sms/smsto links go through openExternalUri. When true, they and every other
     * unlisted scheme take the external branch in handleUrl.
     */
    private boolean handleExternalIntents = false;
    /**
     * Set by onPageStarted and cleared by onPageFinished. It lets onCreateOptionsMenu start the
     * spinner when the menu is built during a load.
     */
    private boolean loading = false;
    /**
     * While false, onCreate leaves WebView geolocation off and the prompt handler denies every
     * origin.
     */
    private boolean geolocationEnabled = false;
    /**
     * One switch that drives the zoom controls, zoom support, overview mode and wide viewport
     * together.
     */
    private boolean zoomEnabled = true;

    /**
     * Held only while a runtime permission request or rationale dialog is pending, and cleared
     * once the result is delivered.
     */
    private GeolocationPermissions.Callback geoCallback = null;
    private String geoOrigin = null;

    // Calls a no-argument WebView method by name, ignoring failures
    private void invokeWebViewMethod(String name) {
        // Skipped once the WebView is gone, for example after the render process died.
        if (webView != null)
            try {
                WebView.class.getMethod(name).invoke(webView);
                return;
            } catch (NoSuchMethodException e) {
                return;
            } catch (IllegalAccessException e) {
                return;
            } catch (InvocationTargetException e) {
            }
    }

    /**
     * Shows the progress layout in place of the refresh icon; onPageFinished puts the icon back by
     * setting the action view to null.
     */
    protected final void animateRefresh() {
        if (this.refreshItem != null)
            this.refreshItem.setActionView(R.layout.webview_refresh_progress);
    }

    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Website_1594732247_977499f111_activity_title);
    }

    protected String getActivityTypeForAnalytics() {
        return "Website";
    }

    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    protected boolean isDetailActivity() {
        return false;
    }

    protected boolean isParentReachable() {
        // Decided by the shared helper, using the "material" argument.
        return helper.isParentReachable(this, "material");
    }

    protected boolean isToolbarEnabled() {
        return true;
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.parentIndex == -1)
            this.parentIndex = ThemeHelper.getParentIndex(this);
        setToolbarTitle(R.string.Website_1594732247_977499f111_activity_title);
        // Must exist before onResume and onPause, which call CookieSyncManager.getInstance to
        // start and stop syncing.
        CookieSyncManager.createInstance(this);

        this.webView = findViewById(R.id.webView1);

        // Both clients are installed before any loadUrl below, so the first navigation already
        // goes through PageClient and ChromeClient.
        this.webView.setWebChromeClient(new ChromeClient());

        if (this.geolocationEnabled)
            this.webView.getSettings().setGeolocationEnabled(true);

        this.webView.setWebViewClient(new PageClient());

        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.getSettings().setLightTouchEnabled(true);
        this.webView.getSettings().setDatabaseEnabled(true);
        // Database files go under the app's own data directory, built from the package name.
        this.webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        this.webView.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Some HTTP content may load on HTTPS pages.
            this.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            // Third-party cookies have to be allowed per WebView, and the call is available from
            // Lollipop on.
            CookieManager.getInstance().setAcceptThirdPartyCookies(this.webView, true);
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
            this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        this.webView.getSettings().setBuiltInZoomControls(this.zoomEnabled);
        // Pinch zoom still works, but no on-screen zoom buttons are drawn.
        this.webView.getSettings().setDisplayZoomControls(false);
        this.webView.getSettings().setSupportZoom(this.zoomEnabled);
        this.webView.getSettings().setLoadWithOverviewMode(this.zoomEnabled);
        this.webView.getSettings().setUseWideViewPort(this.zoomEnabled);
        // Asks the system to view the downloaded URL with its MIME type. If no activity matches,
        // it falls back to IntentHelper.openUrl with the bare URL.
        this.webView.setDownloadListener(new DownloadListener() {
            public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), mimeType);
                try {
                    Website_1594732247_977499f111.this.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    IntentHelper.openUrl(Website_1594732247_977499f111.this.webView.getContext(), url);
                }
            }
        });
        String page = "";
        Intent intent = getIntent();
        if (intent != null)
            page = intent.getStringExtra("com.ixlerel.dev465971.app701979.NAVIGATION_PAGE");
        if ((page != null) && (!page.equals(""))) {
            this.webView.loadUrl("file:///android_asset/Website_1594732247_977499f111" + page);
        } else if (savedInstanceState != null) {
            this.webView.restoreState(savedInstanceState);
        } else {
            this.webView.loadUrl(getString(R.string.Website_1594732247_977499f111_webview_content));
        }
        findViewById(R.id.contentAdLayout);
        AdLoader.loadAds();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.webview_options_menu, menu);
        refreshItem = menu.findItem(R.id.refresh);
        // onPageStarted could not start the spinner while refreshItem was null, so it is started
        // here for a load already under way.
        if (this.loading)
            animateRefresh();
        return super.onCreateOptionsMenu(menu);
    }

    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();
        findViewById(R.id.contentAdLayout);
        AdLoader.loadAds();
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key steps back through WebView history before leaving the activity, which it
        // leaves at once when the renderer is gone and took the WebView.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (this.webView != null) && (this.webView.canGoBack())) {
            this.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // It reloads reloadUrl rather than the current page, because after a failure the WebView
        // shows about:blank while reloadUrl still holds the failed address. It falls back to
        // reload() before any page has started. The item counts as handled even without a WebView.
        if (item.getItemId() == R.id.refresh) {
            if (this.webView != null)
                if (this.reloadUrl != null)
                    this.webView.loadUrl(this.reloadUrl);
                else
                    this.webView.reload();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pauses the WebView and stops cookie sync. Clearing resumed stops showOfflineDialog from
     * opening a dialog while paused.
     */
    public void onPause() {
        super.onPause();
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
        this.resumed = false;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes, or a result that arrives with no pending prompt, go to the default
        // handling.
        if ((requestCode != 1) || (this.geoCallback == null) || (this.geoOrigin == null)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        // Location is allowed only if every requested permission was granted
        boolean granted = false;
        // An empty result array, as from an interrupted request, leaves granted false. [GRANTED,
        // DENIED] also gives false.
        if (grantResults.length > 0) {
            granted = true;
            int count = grantResults.length;
            for (int i = 0; i < count; i++)
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
        }
        // The last argument false means the WebView does not remember this answer. The fields are
        // then cleared so a later result cannot reuse the callback.
        this.geoCallback.invoke(this.geoOrigin, granted, false);
        this.geoCallback = null;
        this.geoOrigin = null;
    }

    public void onResume() {
        super.onResume();
        // Resumes the WebView and restarts cookie syncing, reversing onPause.
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        this.resumed = true;
    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the WebView's back/forward state into the same bundle that onCreate restores from
        // when no page extra is given.
        if (this.webView != null)
            this.webView.saveState(outState);
    }

    public void onStart() {
        super.onStart();
    }

    public void onStop() {
        super.onStop();
    }

    protected void setContentView() {
        setContentView(R.layout.webview_main);
    }

    /**
     * Grants storage quota and answers geolocation prompts for the page.
     */
    final class ChromeClient extends WebChromeClient {
        private ChromeClient() {
        }

        public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // The grant is twice the estimated database size: a 5 MB estimate gives a 10 MB quota.
            quotaUpdater.updateQuota(estimatedDatabaseSize * 2L);
        }

        /**
         * If geolocation is off, the origin is denied. If both location permissions are already
         * held, it is allowed at once. Otherwise the callback and origin are stored. The system is
         * asked directly when no rationale is needed; if one is, a dialog comes first, where OK
         * asks the system and Cancel or back denies.
         */
        public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            if (Website_1594732247_977499f111.this.geolocationEnabled) {
                if ((ContextCompat.checkSelfPermission(Website_1594732247_977499f111.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(Website_1594732247_977499f111.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                    Website_1594732247_977499f111.this.geoCallback = callback;
                    Website_1594732247_977499f111.this.geoOrigin = origin;
                    if ((!ActivityCompat.shouldShowRequestPermissionRationale(Website_1594732247_977499f111.this, Manifest.permission.ACCESS_FINE_LOCATION)) && (!ActivityCompat.shouldShowRequestPermissionRationale(Website_1594732247_977499f111.this, Manifest.permission.ACCESS_COARSE_LOCATION))) {
                        ActivityCompat.requestPermissions(Website_1594732247_977499f111.this, Website_1594732247_977499f111.locationPermissions, 1);
                        return;
                    }
                    String message = Website_1594732247_977499f111.this.getString(R.string.location_permission_request);
                    DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
                        public final void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                // The negative button denies the page; the positive button asks
                                // the system for permission.
                                case DialogInterface.BUTTON_NEGATIVE:
                                    Website_1594732247_977499f111.this.geoCallback.invoke(Website_1594732247_977499f111.this.geoOrigin, false, false);
                                    break;
                                case DialogInterface.BUTTON_POSITIVE:
                                    ActivityCompat.requestPermissions(Website_1594732247_977499f111.this, Website_1594732247_977499f111.locationPermissions, 1);
                                default:
                            }
                        }
                    };
                    DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
                        public void onCancel(DialogInterface dialog) {
                            Website_1594732247_977499f111.this.geoCallback.invoke(Website_1594732247_977499f111.this.geoOrigin, false, false);
                        }
                    };
                    // Both buttons share one listener, which tells them apart by the which
                    // argument.
                    new AlertDialog.Builder(Website_1594732247_977499f111.this).setMessage(message).setPositiveButton(android.R.string.ok, clickListener).setNegativeButton(android.R.string.cancel, clickListener).setOnCancelListener(cancelListener).create().show();
                    return;
                }
                callback.invoke(origin, true, false);
                return;
            }
            callback.invoke(origin, false, false);
        }
    }

    /**
     * Decides for each navigation whether the WebView loads it or an intent opens it, and turns
     * failed page loads into a blank page plus a retry dialog.
     */
    final class PageClient extends WebViewClient {
        /**
         * The last URL that handleUrl passed on or let load. It starts empty and is used to repeat
         * that target when about:blank appears.
         */
        String lastUrl = "";

        private void showOfflineDialog(WebView view, String url) {
            // Only a failure of reloadUrl, the page whose load last started, reacts; failures of
            // other URLs are ignored. Loading about:blank hides the error page, and onPageStarted
            // does not record it, so Retry still targets the failed URL.
            if ((Website_1594732247_977499f111.this.reloadUrl != null) && (Website_1594732247_977499f111.this.reloadUrl.equals(url))) {
                view.loadUrl("about:blank");
                // No dialog is built while the activity is paused or finishing.
                if ((!Website_1594732247_977499f111.this.resumed) || (Website_1594732247_977499f111.this.isFinishing()))
                    return;
                AlertDialog.Builder builder = new AlertDialog.Builder(Website_1594732247_977499f111.this);
                builder.setTitle("No Internet connection");
                builder.setMessage("Please check your connection and try again.");
                builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialog, int which) {
                        if (Website_1594732247_977499f111.this.reloadUrl != null)
                            view.loadUrl(Website_1594732247_977499f111.this.reloadUrl);
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        }

        /**
         * Records the URI as lastUrl whether or not an app opens it. Any exception from starting
         * the activity ends in a toast and false.
         */
        private boolean openExternalUri(Uri uri, String scheme) {
            this.lastUrl = uri.toString();
            try {
                Website_1594732247_977499f111.this.startActivity(IntentHelper.createIntent(uri, scheme));
                return true;
            } catch (Exception e) {
            }
            Toast.makeText(Website_1594732247_977499f111.this.getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
            return false;
        }

        /**
         * Returns true when the WebView must not load the URI itself, and false to let it load.
         * The checks run in a fixed order, and each scheme match is exact and case-sensitive.
         */
        private boolean handleUrl(WebView view, Uri uri) {
            String scheme = uri.getScheme();
            String url = uri.toString();
            // Internal links always count as handled, even when opening fails and only a toast is
            // shown.
            if (UriChecks.isInternalLink(uri)) {
                if (!IntentHelper.openUri(Website_1594732247_977499f111.this, uri))
                    Toast.makeText(Website_1594732247_977499f111.this.getApplicationContext(), Website_1594732247_977499f111.this.getString(R.string.failed_to_open_url, UriChecks.getDisplayUrl(uri)), Toast.LENGTH_SHORT).show();
                this.lastUrl = uri.toString();
                return true;
            }
            Uri targetUri;
            if ("tel".equals(scheme)) {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                targetUri = UriBuilder.withOptions(UriChecks.getTelUri(uri), 5432);
                startIntentAction(Intent.ACTION_DIAL, targetUri, R.string.dialer_not_available);
                return true;
            }
            // With handleExternalIntents on, sms/smsto skip this branch and reach the external
            // branch below.
            if ((!Website_1594732247_977499f111.this.handleExternalIntents) && (("sms".equals(scheme)) || ("smsto".equals(scheme)))) {
                targetUri = UriBuilder.withOptions(uri, 5432);
                openExternalUri(targetUri, scheme);
                return true;
            }
            if ("mailto".equals(scheme)) {
                startIntentAction(Intent.ACTION_VIEW, UriBuilder.withOptions(uri, 5418), R.string.no_email_clients_configured);
                return true;
            }
            if ("geo".equals(scheme)) {
                startIntentAction(Intent.ACTION_VIEW, UriBuilder.withOptions(uri, 5418), R.string.no_app_found_to_open_map_location);
                return true;
            }
            if ("market".equals(scheme)) {
                startIntentAction(Intent.ACTION_VIEW, UriBuilder.withOptions(uri, 5432), R.string.no_app_found_to_open_market_link);
                return true;
            }
            if ("vnd.youtube".equals(scheme)) {
                startIntentAction(Intent.ACTION_VIEW, UriBuilder.withOptions(uri, 5383), R.string.no_app_found_to_open_url);
                return true;
            }
            // Web URIs load in place. Any other URI is normalized and opened through IntentHelper.
            // Every exception path returns true, so a URI that failed here is never handed to the
            // WebView. The toast shows the normalized address when normalizing succeeded, and the
            // original one otherwise.
            if (Website_1594732247_977499f111.this.handleExternalIntents) {
                Uri normalizedUri = null;
                String normalizedUrl = null;
                try {
                    if (UriChecks.isWebUri(uri)) {
                        this.lastUrl = url;
                        return false;
                    }
                    normalizedUri = UriBuilder.normalize(uri);
                    normalizedUrl = normalizedUri.toString();
                    try {
                        IntentHelper.openUrl(view.getContext(), normalizedUrl);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(Website_1594732247_977499f111.this.getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                    }
                    this.lastUrl = normalizedUrl;
                    return true;
                } catch (Exception e) {
                    if (UriChecks.isWebUri(uri)) {
                        Toast.makeText(Website_1594732247_977499f111.this.getApplicationContext(), Website_1594732247_977499f111.this.getString(R.string.failed_to_open_url, UriChecks.formatUrl(UriChecks.getDisplayUrl(uri))), Toast.LENGTH_SHORT).show();
                    } else if (normalizedUri != null) {
                        Toast.makeText(Website_1594732247_977499f111.this.getApplicationContext(), Website_1594732247_977499f111.this.getString(R.string.failed_to_open_url, UriChecks.getDisplayUrl(normalizedUri)), Toast.LENGTH_SHORT).show();
                        this.lastUrl = normalizedUrl;
                        return true;
                    } else {
                        Toast.makeText(Website_1594732247_977499f111.this.getApplicationContext(), Website_1594732247_977499f111.this.getString(R.string.failed_to_open_url, UriChecks.getDisplayUrl(uri)), Toast.LENGTH_SHORT).show();
                    }
                    this.lastUrl = url;
                    return true;
                }
            }
            // This asset URL loads in the WebView without changing lastUrl.
            if ("file:///android_asset/webkit/".equals(url))
                return false;
            // A blank page replaces a failed load: redispatch the last URL if it used a special scheme, else reload it
            if ("about:blank".equalsIgnoreCase(url)) {
                // For example, a lastUrl of tel:123 opens the dialer again, while an http lastUrl
                // is loaded into the WebView again.
                Uri lastUri = Uri.parse(this.lastUrl);
                boolean reroute = false;
                if (lastUri != null) {
                    String lastScheme = lastUri.getScheme();
                    if (("andromo".equals(lastScheme)) || ("tel".equals(lastScheme)) || ("mailto".equals(lastScheme)) || ("geo".equals(lastScheme)) || ("market".equals(lastScheme)) || ("vnd.youtube".equals(lastScheme)) || ("sms".equals(lastScheme)) || ("smsto".equals(lastScheme)))
                        reroute = true;
                }
                if (reroute)
                    handleUrl(view, lastUri);
                else
                    view.loadUrl(this.lastUrl);
                return true;
            }
            // An ordinary URL is recorded and left for the WebView to load.
            this.lastUrl = url;
            return false;
        }

        /**
         * Records the URI, then starts the action. On failure it shows the given toast unless
         * error is 0 and returns false, though every caller returns true either way.
         */
        private boolean startIntentAction(String action, Uri uri, int error) {
            this.lastUrl = uri.toString();
            try {
                Website_1594732247_977499f111.this.startActivity(new Intent(action, uri));
                return true;
            } catch (Exception e) {
                if (error != 0)
                    Toast.makeText(Website_1594732247_977499f111.this.getApplicationContext(), error, Toast.LENGTH_SHORT).show();
            }
            return false;
        }

        public final void onLoadResource(WebView view, String url) {
        }

        /**
         * Stops the spinner and flushes cookies. After a blank page the whole back list is
         * cleared, so the back key leaves the activity rather than stepping onto the placeholder.
         */
        public final void onPageFinished(WebView view, String url) {
            Website_1594732247_977499f111.this.loading = false;
            if (Website_1594732247_977499f111.this.refreshItem != null)
                Website_1594732247_977499f111.this.refreshItem.setActionView(null);
            CookieSyncManager.getInstance().sync();
            if (url.equals("about:blank"))
                view.clearHistory();
        }

        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            // about:blank is skipped so that reloadUrl keeps pointing at the real page that
            // failed.
            if (!url.equals("about:blank"))
                Website_1594732247_977499f111.this.reloadUrl = url;
            Website_1594732247_977499f111.this.loading = true;
            Website_1594732247_977499f111.this.animateRefresh();
        }

        /**
         * Older error callback; the failing URL is passed on as given.
         */
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            showOfflineDialog(view, failingUrl);
        }

        @TargetApi(24)
        public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // This overload can report failures of any resource, not only the main page;
            // showOfflineDialog ignores those that do not match reloadUrl.
            showOfflineDialog(view, request.getUrl().toString());
        }

        /**
         * Destroys and drops the dead WebView. Returning true reports the crash as handled, so the
         * app process is not killed with it.
         */
        public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            if (Website_1594732247_977499f111.this.webView != null) {
                Website_1594732247_977499f111.this.webView.destroy();
                Website_1594732247_977499f111.this.webView = null;
            }
            return true;
        }

        public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @TargetApi(24)
        public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The overload for newer platforms routes through the same handleUrl logic.
            return handleUrl(view, request.getUrl());
        }

        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null or empty URL is consumed without loading, and lastUrl takes that value.
            if ((url == null) || (url.equals(""))) {
                this.lastUrl = url;
                return true;
            }
            return handleUrl(view, Uri.parse(url));
        }
    }
}
