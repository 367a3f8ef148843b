package com.google.android.play.core.review;

import android.content.Context;

/**
 * Stand-in for the app store's review manager factory.
 */
public class a_2 {
    public static j3.b_2 a(Context context) {
        return new j3.b_2();
    }
}
