package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad SDK's banner: a plain view that fetches nothing. A load reports to the
 * listener on the main looper, unless loads are set to fail.
 */
public class AdView extends View {
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * On failLoads nothing reaches the listener; the real SDK calls onAdFailedToLoad.
     */
    public void loadAd(AdRequest request) {
        MobileAds.post(() -> {
            if (!MobileAds.failLoads && listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
