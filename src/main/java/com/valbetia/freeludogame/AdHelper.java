package com.valbetia.freeludogame;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Holds a single interstitial for the whole app; showing it or a load that fails clears it to null.
 */
class AdHelper {
    private static InterstitialAd interstitialAd;

    public static AdRequest createAdRequest() {
        return new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
    }

    /**
     * The activity layout must contain R.id.ad_view, or findViewById returns null and the next
     * call throws.
     */
    public static void loadBannerAd(Activity activity) {
        AdView adView = activity.findViewById(R.id.ad_view);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The banner becomes visible only when the listener's onAdLoaded() callback fires.
                adView.setVisibility(View.VISIBLE);
            }
        });
    }

    public static void loadInterstitialAd(Activity activity) {
        InterstitialAd.load(activity, activity.getString(R.string.on_load), createAdRequest(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                AdHelper.interstitialAd = null;
            }
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                AdHelper.interstitialAd = ad;
            }
        });
    }

    /**
     * The callback runs right away when no ad is held. Otherwise it runs from the ad callback's
     * onAdDismissedFullScreenContent(), which also starts loading the next interstitial. A null
     * callback is skipped.
     */
    public static void showInterstitialAd(Activity activity, AfterAdCallback callback) {
        InterstitialAd ad = AdHelper.interstitialAd;
        if (ad != null) {
            AdHelper.interstitialAd = null;
            ad.show(activity);
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    AdHelper.loadInterstitialAd(activity);
                    if (callback != null) {
                        callback.afterAd();
                    }
                }
            });
        } else if (callback != null) {
            callback.afterAd();
        }
    }
}
