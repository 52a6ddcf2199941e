/*
 * Ignores the success flag and always posts a UserPhotoReportRunnable with code 4 to the
 * activity's UI thread, so the same follow-up runs on the main thread whether the operation
 * succeeded or failed.
 */
package com.talnofen.vanillapp.view.activity;

import callback.CompletionListener;

public final class UserPhotoActivityCallback implements CompletionListener {
    public final UserPhotoActivity activity;

    public UserPhotoActivityCallback(UserPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(boolean success) {
        this.activity.runOnUiThread((Runnable)(new UserPhotoReportRunnable(this.activity, 4)));
    }
}
