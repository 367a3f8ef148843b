package m3;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.MobileAds;

/**
 * Stand-in for the app store's task: it completes on the main looper, then tells each completion
 * listener, including ones added later.
 */
public class e_2 {
    private final boolean successful;
    private final Object result;
    private final List<c_2> listeners = new ArrayList<>();
    private boolean complete;

    public e_2(boolean successful, Object result) {
        this.successful = successful;
        this.result = result;
        MobileAds.post(this::complete);
    }

    private void complete() {
        complete = true;
        for (c_2 listener : listeners) {
            listener.a(this);
        }
    }

    public e_2 a(c_2 listener) {
        if (complete) {
            MobileAds.post(() -> listener.a(this));
        } else {
            listeners.add(listener);
        }
        return this;
    }

    public boolean g() {
        return successful;
    }

    public Object e() {
        return result;
    }
}
