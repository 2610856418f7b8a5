/*
 * Runs each feed request on the IntentService worker thread. It reads a channel id and URL from
 * the intent extras, broadcasts that a load is starting, and saves a refresh timestamp for
 * non-paging loads. After checking connectivity, it picks a FeedFetcher method from the URL's last
 * path segment and writes the results through the ContentResolver. After a successful non-paging
 * pass that asks for it, it deletes the channel's rows last updated before that timestamp. The
 * static activeTasks counter gates the closing FEED_PROCESSED broadcast, and failures reach the
 * user as toasts posted through a Handler made in onCreate.
 */
package com.ixlerel.dev465971.app701979;

import android.Manifest;
import android.app.IntentService;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

/**
 * Worker thread that fetches YouTube feed data.
 */
public class YouTubeService extends IntentService {

	/**
	 * Number of tasks currently executing. Starts with <code>0</code>.
	 */
	private static int activeTasks = 0;

	/**
	 * Set from each intent and kept in a field so the later delete uses the same id. A local of
	 * the same name shadows it while the refresh date is saved.
	 */
	private long channelId = -1;
	private String url = "";

	/**
	 * Built in onCreate, so it posts to the looper of the thread that created the service rather
	 * than to the worker thread. showToast drops messages while it is still null.
	 */
	private Handler handler = null;

	public YouTubeService() {
		super("YouTubeService");
	}

	private void showToast(final String message) {
		if (handler != null) {
			handler.post(new ToastRunnable(message, getApplicationContext()));
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		handler = new Handler();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onHandleIntent(Intent workIntent) {
		// With no extras the whole method does nothing: no broadcasts are sent and the counter is
		// untouched.
		Bundle data = workIntent.getExtras();
		url = "";
		if (data != null) {
			// Bundle.getLong yields 0 when the key is absent.
			channelId = data.getLong("CHANNEL_ID");
			url = data.getString("URL");

			Intent broadcastIntent = new Intent();
			broadcastIntent.setAction(YouTubeActivityBase.FEED_STARTING);
			broadcastIntent.addCategory(Intent.CATEGORY_DEFAULT);
			broadcastIntent.putExtra("URL", url);
			broadcastIntent.putExtra("STARTING", true);
			sendBroadcast(broadcastIntent);

			// Raised before any work and lowered after it. FEED_PROCESSED is broadcast only when
			// the count is back at zero.
			activeTasks++;

			boolean isPaging = data.getBoolean("NEXT_PAGE", false);

			// Taken before fetching because it is both the stored refresh date and the cutoff for
			// the later delete.
			final String refreshDate = TimeUtils.getRefreshTimestamp();

			// Paging loads leave the stored refresh date as it was.
			if (!isPaging) {
				final String channelId = String.valueOf(this.channelId);
				final SharedPreferences prefs = getSharedPreferences(YouTubeActivityBase.REFRESH_DATES, Context.MODE_PRIVATE);
				if (prefs != null) {
					final SharedPreferences.Editor editor = prefs.edit();
					if (editor != null) {
						editor.putString(channelId, refreshDate);
						editor.commit();
					}
				}
			}

			boolean success = false;

			final ContentResolver resolver = getContentResolver();
			final String feedUrl = url;

			// The host probe comes first. The connectivity service is consulted only when the
			// probe fails.
			boolean isHostReachable = NetworkUtils.isUrlReachable("http://www.youtube.com/");

			if(!isHostReachable) {
				// The permission result is cached in NetworkUtils statics, so it is checked once
				// per process.
				if (!NetworkUtils.permissionChecked) {
					NetworkUtils.hasPermission = getApplicationContext().checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED;
					NetworkUtils.permissionChecked = true;
				}
				isHostReachable = false;
				// Without ACCESS_NETWORK_STATE the request stays unreachable and ends with the
				// no-connection toast.
				if (NetworkUtils.hasPermission) {
					final ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
					final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
					if (networkInfo != null) {
						isHostReachable = networkInfo.isConnected();
					}
				}
			}

			if (isHostReachable) {
				final FeedFetcher fetcher = new FeedFetcher(this);
				// An empty URL or a null apiClient leaves success false, so the fetcher's
				// errorMessage is shown.
				if (feedUrl != null && !feedUrl.equals("") && fetcher.apiClient != null) {
					final Uri parsedUrl = Uri.parse(feedUrl);
					if (parsedUrl != null) {
						// For example, a path ending in search gives 2 and calls fetchSearch. Any
						// other last segment, or none, keeps -1 and reports ERROR_UNSUPPORTED_URL.
						int linkType = -1;
						final String lastPath = parsedUrl.getLastPathSegment();
						if (lastPath != null && !lastPath.equals("")) {
							if (lastPath.equals("channels")) {
								linkType = 0;
							} else if (lastPath.equals("playlistItems")) {
								linkType = 1;
							} else if (lastPath.equals("search")) {
								linkType = 2;
							}
						}

						switch (linkType) {
							case 0:
								success = fetcher.fetchChannels(parsedUrl, channelId, resolver, isPaging);
								break;
							case 1:
								success = fetcher.fetchPlaylistItems(parsedUrl, channelId, resolver, isPaging);
								break;
							case 2:
								success = fetcher.fetchSearch(parsedUrl, channelId, resolver, isPaging);
								break;
							default:
								fetcher.reportError(FeedFetcher.ERROR_UNSUPPORTED_URL);
								success = false;
								break;
						}
					}
				}
				if (!success) {
					showToast(fetcher.errorMessage);
				}
			} else {
				showToast(getString(R.string.no_data_connection));
			}

			activeTasks--;

			// Drop items that were not refreshed in this pass; a failed pass refreshed none, so it
			// drops none
			if (success && data.getBoolean("REMOVE_ITEMS_NOT_IN_FEED", false) && !isPaging) {
				final String where = "channel_id= ? AND last_update < ?";
				final String[] selectionArgs = new String[] { String.valueOf(this.channelId), refreshDate };
				resolver.delete(FeedContract.FeedTable.CONTENT_URI, where, selectionArgs);
			}

			if (activeTasks == 0) {
				broadcastIntent = new Intent();
				broadcastIntent.setAction(YouTubeActivityBase.FEED_PROCESSED);
				broadcastIntent.addCategory(Intent.CATEGORY_DEFAULT);
				broadcastIntent.putExtra("URL", url);
				broadcastIntent.putExtra("STARTING", false);
				sendBroadcast(broadcastIntent);
			}
		}
	}

	static final class ToastRunnable implements Runnable {
		private final String message;
		private final Context context;

		public ToastRunnable(final String message, final Context context) {
			this.message = message;
			// Holds the application context rather than the service itself.
			this.context = context.getApplicationContext();
		}

		@Override
		public final void run() {
			if (context != null) {
				final Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
				toast.show();
			}
		}
	}
}
