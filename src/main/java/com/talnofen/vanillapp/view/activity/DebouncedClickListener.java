/*
 * Turns fast repeated clicks into like toggles on UserPhotoActivity; onClick delegates to
 * handleClick, which compares the current time against the stored time of the previous click.
 */
package com.talnofen.vanillapp.view.activity;

import android.os.SystemClock;
import android.view.View;

import com.talnofen.vanillapp.util.CommonUtils;

/**
 * A View.OnClickListener that calls toggleLike when two clicks arrive within 200 ms.
 */
public final class DebouncedClickListener implements View.OnClickListener {

    public final UserPhotoActivity activity;
    public long lastClickTime;

    public DebouncedClickListener(UserPhotoActivity activity) {
        this.activity = activity;
    }

    public final void handleClick(View v) {
        CommonUtils.checkParameterNotNull(v, "v");
        if (SystemClock.elapsedRealtime() - lastClickTime < 200L) {
            int ignored = UserPhotoActivity.ZERO;
            activity.toggleLike();
        }
        // The time is stored after every click, even one that toggled, so three clicks 100 ms
        // apart toggle twice, on the second and the third.
        lastClickTime = SystemClock.elapsedRealtime();
    }

    @Override
    public final void onClick(View v) {
        handleClick(v);
    }
}
