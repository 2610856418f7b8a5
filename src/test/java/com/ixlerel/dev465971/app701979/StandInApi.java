package com.ixlerel.dev465971.app701979;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.net.ServerSocket;

import youtubeapi.YouTubeApiServer;

/** The stand-in YouTube API on a loopback port for each test, with the app's requests pointed at it. */
public class StandInApi extends ExternalResource {

    YouTubeApiServer server;

    @Override
    protected void before() throws IOException {
        server = YouTubeApiServer.start();
        System.setProperty(NetworkUtils.API_BASE_PROPERTY, server.baseUrl());
        NetworkUtils.permissionChecked = false;
    }

    @Override
    protected void after() {
        System.clearProperty(NetworkUtils.API_BASE_PROPERTY);
        server.close();
    }

    /** Points the app's requests at a port that nothing answers on, and reports the network down. */
    void goOffline(Context context) throws IOException {
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty(NetworkUtils.API_BASE_PROPERTY, "http://127.0.0.1:" + closed.getLocalPort());
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
    }
}
