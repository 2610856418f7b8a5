package com.ixlerel.dev465971.app701979;

/**
 * Stand-in for the ad service's settings: where a screen places its ads.
 */
public final class Ads {

    private Ads() {
    }

    public enum AdPosition {
        NONE
    }
}
