package j3;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;

/**
 * Stand-in for the app store's review manager. No store is reached: a review request fails,
 * unless a test's own call makes reviews available.
 */
public class b_2 {
    private static boolean reviewAvailable;

    /** Called only by tests. */
    public static void setReviewAvailable(boolean available) {
        reviewAvailable = available;
    }

    public m3.e_2 b() {
        return new m3.e_2(reviewAvailable, reviewAvailable ? new ReviewInfo() : null);
    }

    public m3.e_2 a(Activity activity, ReviewInfo reviewInfo) {
        return new m3.e_2(true, null);
    }
}
