/*
 * Declares the one hook that runs once an interstitial ad is finished.
 */
package com.valbetia.freeludogame;

/**
 * A callback with no arguments; AdHelper.showInterstitialAd runs it once the ad is out of the way.
 */
public interface AfterAdCallback {
    void afterAd();
}
