package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's full-screen callback: told when an ad is shown, fails to show and is
 * closed.
 */
public class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
