package w1;

/**
 * Stand-in for the ad SDK's reward listener: runs when the user earns the reward.
 */
public interface d_2 {
    void a(a_2 reward);
}
