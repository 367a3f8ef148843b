package w1;

/**
 * Stand-in for the ad SDK's rewarded load callback: a() failed, b() loaded.
 */
public class c_2 {
    public void a(l1.j_2 loadAdError) {
    }

    public void b(b_2 ad) {
    }
}
