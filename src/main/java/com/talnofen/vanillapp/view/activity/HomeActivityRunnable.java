/*
 * Runs one of two HomeActivity actions picked by a type code at construction. Code 0 records that
 * the instructions were seen and then notifies the activity. Any other code sends the activity's
 * task to the background.
 */
package com.talnofen.vanillapp.view.activity;

import com.talnofen.vanillapp.util.AppPreferences;
import com.talnofen.vanillapp.util.CommonUtils;

public final class HomeActivityRunnable implements Runnable {
    public final int type;
    public final HomeActivity activity;

    public HomeActivityRunnable(HomeActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        HomeActivity activity = this.activity;
        switch (i) {
            case 0:
                boolean z = HomeActivity.isRunning;
                CommonUtils.checkParameterNotNull(activity, "this$0");
                // apply updates the in-memory preferences immediately and writes to disk
                // asynchronously, so seenInstructions already reads true inside
                // onInstructionsSeen.
                AppPreferences.getPreferences(activity).edit().putBoolean("seenInstructions", true).apply();
                activity.onInstructionsSeen();
                return;
            default:
                boolean z2 = HomeActivity.isRunning;
                CommonUtils.checkParameterNotNull(activity, "this$0");
                // true lets moveTaskToBack act even when this activity is not the root of its
                // task.
                activity.moveTaskToBack(true);
                return;
        }
    }
}
