/*
 * Handles the interstitial ad's full-screen lifecycle for the coins screen, reaching the activity,
 * label and dialog through the AdLoadCallback that created it. The ad field is cleared as soon as
 * the ad shows, so a later tap loads a new ad instead of showing the same one again.
 */
package com.valbetia.freeludogame;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class FullScreenCallback extends FullScreenContentCallback {
    final AdLoadCallback loadCallback;

    FullScreenCallback(AdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        loadCallback.activity.interstitialAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // On dismissal ten coins are added to the stored total, so 20 becomes 30; the thanks
        // dialog then shows and the next ad starts loading.
        int total = loadCallback.activity.prefs.getInt("total_coins", loadCallback.activity.totalCoins);
        total += 10;
        loadCallback.activity.prefs.edit().putInt("total_coins", total).apply();
        loadCallback.view.setText(String.valueOf(total));
        loadCallback.activity.subTitleView.setText(loadCallback.activity.getString(R.string.thanks_title, "+10"));
        loadCallback.dialog.show();
        loadCallback.activity.loadInterstitial(loadCallback.dialog, loadCallback.view);
    }
}
