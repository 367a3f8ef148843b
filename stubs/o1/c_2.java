package o1;

/**
 * Stand-in for the ad SDK's init listener: gets the status once initialisation is done.
 */
public interface c_2 {
    void a(b_2 status);
}
