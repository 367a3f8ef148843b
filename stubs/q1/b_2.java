package q1;

/**
 * Stand-in for the ad SDK's interstitial load callback: a() failed, b() loaded.
 */
public class b_2 {
    public void a(l1.j_2 loadAdError) {
    }

    public void b(a_2 ad) {
    }
}
