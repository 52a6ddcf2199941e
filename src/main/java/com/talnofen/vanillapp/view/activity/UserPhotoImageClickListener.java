package com.talnofen.vanillapp.view.activity;

import android.os.SystemClock;
import android.view.View;

/**
 * Taps on the shown photo: a second tap within DOUBLE_TAP_MILLIS toggles the like, as the like
 * button does.
 */
public final class UserPhotoImageClickListener implements View.OnClickListener {
    public static final long DOUBLE_TAP_MILLIS = 300L;
    public final UserPhotoActivity activity;
    private long lastTapAt;

    public UserPhotoImageClickListener(UserPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - this.lastTapAt <= DOUBLE_TAP_MILLIS) {
            this.lastTapAt = 0L;
            this.activity.toggleLike();
        } else {
            this.lastTapAt = now;
        }
    }
}
