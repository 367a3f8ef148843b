package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import l1.l_2;

/**
 * Stand-in for the ad SDK's banner: a plain view that fetches nothing. A load reports to the
 * listener on the main looper, unless loads are set to fail.
 */
public class AdView extends View {
    private l1.b_2 listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void b(l1.e_2 request) {
        l_2.post(() -> {
            if (!l_2.failLoads && listener != null) {
                listener.i();
            }
        });
    }

    public void setAdListener(l1.b_2 listener) {
        this.listener = listener;
    }
}
