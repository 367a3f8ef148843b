package com.google.android.play.core.review;

/**
 * Stand-in for the app store's review handle, given by a successful review request.
 */
public class ReviewInfo {
}
