/*
 * Receives the result of an interstitial ad load for the coins screen and writes the loaded ad, or
 * null on failure, into the activity's interstitialAd field. On success it attaches a
 * FullScreenCallback that reaches the same activity, coin label and thanks dialog, so the reward
 * step can use them later.
 */
package com.valbetia.freeludogame;

import android.app.Dialog;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class AdLoadCallback extends InterstitialAdLoadCallback {
    final FLS_ActivityCoins activity;
    final TextView view;
    final Dialog dialog;

    AdLoadCallback(FLS_ActivityCoins activity, TextView view, Dialog dialog) {
        this.activity = activity;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Handle the error
        activity.interstitialAd = null;
        activity.progressDialog.dismiss();
        Toast.makeText(activity.getApplicationContext(), "Ads is not available, Please try again after some time",
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // Once this field is set, onInterstitialClick sees the ad as ready; FullScreenCallback
        // clears it again when the ad shows.
        activity.interstitialAd = ad;
        activity.interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this));
    }
}
