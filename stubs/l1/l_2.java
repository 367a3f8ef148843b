package l1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's entry point. No ads are fetched: every load completes on the main
 * looper and succeeds, unless a test sets failLoads to reach the code's failure branches.
 */
public class l_2 {
    /** Set only by a test's own call: every ad load then fails. */
    public static boolean failLoads;
    /** Set only by a test's own call: every interstitial show then fails. */
    public static boolean failShows;

    public static void a(Context context, o1.c_2 listener) {
        post(() -> listener.a(new o1.b_2()));
    }

    /** Runs the ad SDK's callbacks on the main looper, as the real SDK does. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
