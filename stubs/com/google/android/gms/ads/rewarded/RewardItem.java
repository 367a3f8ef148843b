package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for the ad SDK's reward item handed to the reward listener.
 */
public class RewardItem {
}
