package o3;

/**
 * A callback with no arguments; AdHelper.showInterstitialAd runs it once the ad is out of the way.
 */
public interface k2_2 {
    void a();
}
