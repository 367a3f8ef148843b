package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's banner listener: onAdLoaded() runs once a banner has loaded.
 */
public class AdListener {
    public void onAdLoaded() {
    }
}
