package l1;

/**
 * Stand-in for the ad SDK's banner listener: i() runs once a banner has loaded.
 */
public class b_2 {
    public void i() {
    }
}
