package m3;

/**
 * Stand-in for the app store's task completion listener.
 */
public interface c_2 {
    void a(e_2 task);
}
