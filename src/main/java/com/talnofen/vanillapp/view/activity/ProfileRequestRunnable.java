/*
 * Sends one request about another user through the profile screen's presenter: mode 0 calls
 * sendUserAction, and any other mode calls blockUser. Both read the stored token and the current
 * user's id from AppPreferences at run time and pass the target id. The reply goes to a
 * UserProfileCallback with code 2 or 0. When the presenter is null, no request is sent.
 */
package com.talnofen.vanillapp.view.activity;

import android.content.Context;

import com.talnofen.vanillapp.util.AppPreferences;
import com.talnofen.vanillapp.util.CommonUtils;

import app.chat.SingleCallTracker;
import presenter.UserProfileCallback;

public final class ProfileRequestRunnable implements Runnable {
    /**
     * 0 selects sendUserAction; every other value, including the 1 used by
     * BlockUserConfirmRunnable, selects blockUser.
     */
    public final int mode;
    public final UserProfileActivity activity;
    public final int userId;

    public ProfileRequestRunnable(UserProfileActivity activity, int userId, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        int targetUserId = this.userId;
        UserProfileActivity userProfileActivity = this.activity;
        switch (mode) {
            case 0: {
                int profileMode = UserProfileActivity.profileMode;
                CommonUtils.checkParameterNotNull(userProfileActivity, "this$0");
                SingleCallTracker singleCallTracker = userProfileActivity.presenter;
                if (singleCallTracker != null) {
                    // The token and the current user id come from the presenter's context, not
                    // from the activity held here.
                    String token = AppPreferences.getToken((Context) singleCallTracker.context);
                    int currentUserId = AppPreferences.getUserId((Context) singleCallTracker.context);
                    singleCallTracker.getApi().sendUserAction(token, currentUserId, targetUserId).enqueue(new UserProfileCallback(singleCallTracker, 2));
                    return;
                }
                return;
            }
            default: {
                int profileMode = UserProfileActivity.profileMode;
                CommonUtils.checkParameterNotNull(userProfileActivity, "this$0");
                SingleCallTracker singleCallTracker = userProfileActivity.presenter;
                if (singleCallTracker != null) {
                    String token = AppPreferences.getToken((Context) singleCallTracker.context);
                    int currentUserId = AppPreferences.getUserId((Context) singleCallTracker.context);
                    singleCallTracker.getApi().blockUser(token, currentUserId, targetUserId).enqueue(new UserProfileCallback(singleCallTracker, 0));
                    return;
                }
                return;
            }
        }
    }
}
