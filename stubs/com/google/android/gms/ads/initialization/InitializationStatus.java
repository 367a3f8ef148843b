package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the ad SDK's initialisation status handed to the init listener.
 */
public class InitializationStatus {
}
