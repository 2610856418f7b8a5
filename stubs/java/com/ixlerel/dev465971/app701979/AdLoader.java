package com.ixlerel.dev465971.app701979;

/**
 * Stand-in for the ad service's loader: this build shows no ads, so loading does nothing.
 */
public final class AdLoader {

    private AdLoader() {
    }

    public static void loadAds() {
    }
}
