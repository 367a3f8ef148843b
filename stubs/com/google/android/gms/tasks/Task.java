package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.MobileAds;

/**
 * Stand-in for the app store's task: it completes on the main looper, then tells each completion
 * listener, including ones added later.
 */
public class Task<TResult> {
    private final boolean successful;
    private final TResult result;
    private final List<OnCompleteListener<TResult>> listeners = new ArrayList<>();
    private boolean complete;

    public Task(boolean successful, TResult result) {
        this.successful = successful;
        this.result = result;
        MobileAds.post(this::complete);
    }

    private void complete() {
        complete = true;
        for (OnCompleteListener<TResult> listener : listeners) {
            listener.onComplete(this);
        }
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        if (complete) {
            MobileAds.post(() -> listener.onComplete(this));
        } else {
            listeners.add(listener);
        }
        return this;
    }

    public boolean isSuccessful() {
        return successful;
    }

    /**
     * Returns the result even when the task failed or is not yet complete, where the real Task
     * throws.
     */
    public TResult getResult() {
        return result;
    }
}
