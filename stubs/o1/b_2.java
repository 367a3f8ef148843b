package o1;

/**
 * Stand-in for the ad SDK's initialisation status handed to the init listener.
 */
public class b_2 {
}
