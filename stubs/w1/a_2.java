package w1;

/**
 * Stand-in for the ad SDK's reward item handed to the reward listener.
 */
public class a_2 {
}
