package l1;

/**
 * Stand-in for the ad SDK's error.
 */
public class a_2 {
    final String message;

    public a_2(String message) {
        this.message = message;
    }
}
