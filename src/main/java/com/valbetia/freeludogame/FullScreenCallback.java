package com.valbetia.freeludogame;

import l1.i_2;

/**
 * Credits 10 coins per interstitial through the activity held by loadCallback.
 */
class FullScreenCallback extends i_2 {
    final AdLoadCallback loadCallback;

    FullScreenCallback(AdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void e() {
        // With the field null, the next tap loads instead of showing.
        loadCallback.activity.interstitialAd = null;
    }

    @Override
    public void c(l1.a_2 adError) {

    }

    @Override
    public void b() {
        int total = loadCallback.activity.prefs.getInt("total_coins", loadCallback.activity.totalCoins);
        total += 10;
        loadCallback.activity.prefs.edit().putInt("total_coins", total).apply();
        loadCallback.view.setText(String.valueOf(total));
        loadCallback.activity.subTitleView.setText(loadCallback.activity.getString(R.string.thanks_title, "+10"));
        loadCallback.dialog.show();
        // Reloads at once so the next tap has an ad.
        loadCallback.activity.loadInterstitial(loadCallback.dialog, loadCallback.view);
    }
}
