/*
 * Finishes the full-screen call activity when run. The action value selects between the zero
 * branch and the default branch, but both do the same steps, a null check on the activity and then
 * finish, so every instance closes the screen.
 */
package com.talnofen.vanillapp.view.activity;

import android.app.Activity;

import com.talnofen.vanillapp.util.CommonUtils;

public final class FullScreenCallFinishRunnable implements Runnable { public final int action; public final FullScreenCallActivity activity; public FullScreenCallFinishRunnable(FullScreenCallActivity activity, int action) { this.action = action; this.activity = activity; }
    @Override public final void run() { int action = this.action; Activity activity = this.activity; switch (action)
    { case 0: { int code = FullScreenCallActivity.REQUEST_CODE; CommonUtils.checkParameterNotNull(activity, "this$0"); activity.finish(); return; } default: { int code = FullScreenCallActivity.REQUEST_CODE; CommonUtils.checkParameterNotNull(activity, "this$0"); activity.finish(); return; } } }
}
