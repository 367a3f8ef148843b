package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for the app store's review manager. No store is reached: a review request fails,
 * unless a test's own call makes reviews available.
 */
public class ReviewManager {
    private static boolean reviewAvailable;

    /** Called only by tests. */
    public static void setReviewAvailable(boolean available) {
        reviewAvailable = available;
    }

    public Task<ReviewInfo> requestReviewFlow() {
        return new Task<>(reviewAvailable, reviewAvailable ? new ReviewInfo() : null);
    }

    /**
     * Shows no review dialog, unlike the real manager; the task just succeeds.
     */
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return new Task<>(true, null);
    }
}
