package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the ad SDK's entry point. No ads are fetched: every load completes on the main
 * looper and succeeds, unless a test sets failLoads to reach the code's failure branches.
 */
public class MobileAds {
    /** Set only by a test's own call: every ad load then fails. */
    public static boolean failLoads;
    /** Set only by a test's own call: every interstitial show then fails. */
    public static boolean failShows;

    /**
     * Starts nothing, unlike the real SDK; the listener just gets an empty status, posted later.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    /** Runs the ad SDK's callbacks on the main looper, as the real SDK does. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
