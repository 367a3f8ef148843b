package com.valbetia.freeludogame;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdView;

import l1.i_2;
import l1.j_2;

import o3.k2_2;

/**
 * Holds a single interstitial for the whole app; showing it or a load that fails clears it to null.
 */
class AdHelper {
    private static q1.a_2 interstitialAd;

    public static l1.e_2 createAdRequest() {
        return new l1.e_2.a_2().e("android_studio:ad_template").c();
    }

    /**
     * The activity layout must contain R.id.ad_view, or findViewById returns null and the next
     * call throws.
     */
    public static void loadBannerAd(Activity activity) {
        AdView adView = activity.findViewById(R.id.ad_view);
        adView.b(new l1.e_2.a_2().c());
        adView.setAdListener(new l1.b_2() {
            @Override
            public void i() {
                super.i();
                // The banner becomes visible only when the listener's i() callback fires.
                adView.setVisibility(View.VISIBLE);
            }
        });
    }

    public static void loadInterstitialAd(Activity activity) {
        q1.a_2.a(activity, activity.getString(R.string.on_load), createAdRequest(), new q1.b_2() {
            @Override
            public void a(j_2 error) {
                AdHelper.interstitialAd = null;
            }
            @Override
            public void b(q1.a_2 ad) {
                AdHelper.interstitialAd = ad;
            }
        });
    }

    /**
     * The callback runs right away when no ad is held. Otherwise it runs from the ad listener's
     * b(), which also starts loading the next interstitial. A null callback is skipped.
     */
    public static void showInterstitialAd(Activity activity, k2_2 callback) {
        q1.a_2 ad = AdHelper.interstitialAd;
        if (ad != null) {
            AdHelper.interstitialAd = null;
            ad.d(activity);
            ad.b(new i_2() {
                @Override
                public void b() {
                    AdHelper.loadInterstitialAd(activity);
                    k2_2 listener = callback;
                    if (listener != null) {
                        listener.a();
                    }
                }
            });
        } else if (callback != null) {
            callback.a();
        }
    }
}
