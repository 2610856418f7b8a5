/*
 * Publishes the API server's base URL as youtube.api.base before the screen is built, drains the
 * services the screen starts until none is queued, and writes the screen's title, visible texts
 * and latest toast to standard output. The server is closed in finally even when a step throws.
 */
package com.ixlerel.dev465971.app701979;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import youtubeapi.YouTubeApiServer;

/**
 * The start under Robolectric, the host here: serves the stand-in YouTube API on loopback, opens
 * the launcher or the screen named by -Dscreen, plays the host's part for the services the screen
 * starts, and prints the texts the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        YouTubeApiServer server = YouTubeApiServer.start();
        System.setProperty("youtube.api.base", server.baseUrl());
        try {
            String screen = System.getProperty("screen", "MainActivity");
            // -Dscreen is a simple class name in this package. An unknown name throws
            // ClassNotFoundException, and a class that is not an Activity throws
            // ClassCastException.
            Class<? extends Activity> type = Class.forName(getClass().getPackage().getName() + "." + screen).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type).setup().get();
            Application app = RuntimeEnvironment.getApplication();
            // Handles started services one at a time, idling the looper after each so its
            // broadcasts land; a start made while handling another is picked up by the same loop.
            for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
                Robolectric.buildService(YouTubeService.class, intent).create().get().onHandleIntent(intent);
                shadowOf(Looper.getMainLooper()).idle();
            }
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== " + screen + ": " + activity.getTitle());
            print(activity.getWindow().getDecorView());
            if (ShadowToast.shownToastCount() > 0)
                System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
        } finally {
            server.close();
        }
    }

    /**
     * Walks the tree depth first over shown views only, skipping hidden subtrees. A ListView
     * prints its adapter items through toString instead of walking its child views.
     */
    private static void print(View view) {
        if (!view.isShown())
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText());
        if (view instanceof WebView)
            System.out.println("[web page] " + shadowOf((WebView) view).getLastLoadedUrl());
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getCount(); i++)
                System.out.println("- " + list.getItemAtPosition(i));
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                print(group.getChildAt(i));
        }
    }
}
