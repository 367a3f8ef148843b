package com.google.android.play.core.review;

import android.content.Context;

/**
 * Stand-in for the app store's review manager factory.
 */
public class ReviewManagerFactory {
    public static ReviewManager create(Context context) {
        return new ReviewManager();
    }
}
