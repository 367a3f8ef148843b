package q1;

import android.app.Activity;
import android.content.Context;

import l1.i_2;
import l1.l_2;

/**
 * Stand-in for the ad SDK's interstitial. Nothing is fetched or drawn: a load completes on the
 * main looper, and a show reports shown, then closed, reading the callback when each runs. An ad
 * shows once: showing it again, or any show while a test has set l_2.failShows, reports c().
 */
public class a_2 {
    private i_2 callback;
    private boolean shown;

    public static void a(Context context, String adUnit, l1.e_2 request, b_2 loadCallback) {
        l_2.post(() -> {
            if (l_2.failLoads) {
                loadCallback.a(new l1.j_2("No fill for " + adUnit));
            } else {
                loadCallback.b(new a_2());
            }
        });
    }

    public void b(i_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        if (shown || l_2.failShows) {
            l_2.post(() -> {
                if (callback != null) callback.c(new l1.a_2("The ad could not be shown"));
            });
            return;
        }
        shown = true;
        l_2.post(() -> {
            if (callback != null) callback.e();
        });
        l_2.post(() -> {
            if (callback != null) callback.b();
        });
    }
}
