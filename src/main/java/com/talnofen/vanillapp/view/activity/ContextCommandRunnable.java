package com.talnofen.vanillapp.view.activity;

import android.content.Context;

import com.talnofen.vanillapp.util.CommonUtils;

/**
 * Calls CommonUtils.syncWithServer for a context and target id, with the third argument picked
 * from the mode given at construction. The context is checked for null before each call.
 */
public final class ContextCommandRunnable implements Runnable {
    public final int mode;
    public final Context context;
    public final int targetId;

    public ContextCommandRunnable(Context context, int targetId, int mode) {
        this.mode = mode;
        this.context = context;
        this.targetId = targetId;
    }

    @Override
    public final void run() {
        // The mode selects the last argument passed along with the target id
        switch (this.mode) {
            case 0:
                int i = UserProfileActivity.REQUEST_CODE;
                CommonUtils.checkParameterNotNull(this.context, "$currentContext");
                CommonUtils.syncWithServer(this.context, this.targetId, 3);
                return;
            case 1:
                i = UserProfileActivity.REQUEST_CODE;
                CommonUtils.checkParameterNotNull(this.context, "$currentContext");
                CommonUtils.syncWithServer(this.context, this.targetId, 2);
                return;
            default:
                i = UserProfileActivity.REQUEST_CODE;
                CommonUtils.checkParameterNotNull(this.context, "$currentContext");
                CommonUtils.syncWithServer(this.context, this.targetId, 1);
                return;
        }
    }
}
