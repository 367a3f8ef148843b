package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the ad SDK's init listener: gets the status once initialisation is done.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
