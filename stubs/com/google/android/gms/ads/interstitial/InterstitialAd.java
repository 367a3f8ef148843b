package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

/**
 * Stand-in for the ad SDK's interstitial. Nothing is fetched or drawn: a load completes on the
 * main looper, and a show reports shown, then closed, reading the callback when each runs. An ad
 * shows once: showing it again, or any show while a test has set MobileAds.failShows, reports
 * onAdFailedToShowFullScreenContent.
 */
public class InterstitialAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    public static void load(Context context, String adUnit, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        MobileAds.post(() -> {
            if (MobileAds.failLoads) {
                loadCallback.onAdFailedToLoad(new LoadAdError("No fill for " + adUnit));
            } else {
                loadCallback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (shown || MobileAds.failShows) {
            MobileAds.post(() -> {
                if (callback != null) callback.onAdFailedToShowFullScreenContent(new AdError("The ad could not be shown"));
            });
            return;
        }
        shown = true;
        MobileAds.post(() -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
        });
        // Closed follows shown with no user action and nothing drawn; the real ad stays up until
        // the user closes it.
        MobileAds.post(() -> {
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
