package l1;

/**
 * Stand-in for the ad SDK's full-screen callback: e() shown, c() failed to show, b() closed.
 */
public class i_2 {
    public void b() {
    }

    public void c(a_2 adError) {
    }

    public void e() {
    }
}
