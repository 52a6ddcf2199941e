package com.talnofen.vanillapp.view.activity;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.internal.firebase_auth_api.mb_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talnofen.vanillapp.customview.TranslateButton;
import com.talnofen.vanillapp.util.AppPreferences;
import com.talnofen.vanillapp.util.CommonUtils;
import app.chat.SingleCallTracker;
import presenter.UserProfileRequestCallback;

/**
 * Runs one of four actions on a UserProfileActivity, chosen by the mode fixed at construction. The
 * actions are binding the about text to a TranslateButton, reloading the profile, updating two
 * views in the content binding, or sending a user request through the presenter. Each branch reads
 * the activity's fields directly, and the binding branches check for an uninitialized binding
 * before using it.
 */
public final class ProfileActionRunnable implements Runnable {
    public final int mode;
    public final UserProfileActivity activity;

    public ProfileActionRunnable(UserProfileActivity userProfileActivity, int mode) {
        this.mode = mode;
        this.activity = userProfileActivity;
    }

    @Override
    public final void run() {
        int i;
        switch (this.mode) {
            // Binds the TranslateButton from the content binding to the activity's
            // aboutTranslatable.
            case 0:
                CommonUtils.checkParameterNotNull(this.activity, "this$0");
                com.google.android.exoplayer2.c1_2 j = this.activity.contentBinding;
                if (j == null) {
                    CommonUtils.throwUninitialized("contentBinding");
                }
                ((TranslateButton) j.w).bind(this.activity.aboutTranslatable);
                return;
            case 1:
                i = UserProfileActivity.REQUEST_CODE;
                CommonUtils.checkParameterNotNull(this.activity, "this$0");
                this.activity.loadProfile();
                return;
            // Passes the RelativeLayout to mb_2.d and then shows the FloatingActionButton. Both
            // views come from the content binding, and each read is checked for null.
            case 2:
                i = UserProfileActivity.REQUEST_CODE;
                CommonUtils.checkParameterNotNull(this.activity, "this$0");
                com.google.android.exoplayer2.c1_2 j2 = this.activity.contentBinding;
                if (j2 == null) {
                    CommonUtils.throwUninitialized("contentBinding");
                }
                RelativeLayout relativeLayout = (RelativeLayout) j2.t;
                CommonUtils.checkNamedNotNull(relativeLayout, "contentBinding.sendRequestView");
                mb_2.d(relativeLayout);
                com.google.android.exoplayer2.c1_2 j3 = this.activity.contentBinding;
                if (j3 == null) {
                    CommonUtils.throwUninitialized("contentBinding");
                }
                ((FloatingActionButton) j3.o).show();
                return;
            // Every mode above 2, and any negative mode, ends up here.
            default:
                i = UserProfileActivity.REQUEST_CODE;
                CommonUtils.checkParameterNotNull(this.activity, "this$0");
                SingleCallTracker repository = this.activity.presenter;
                // Without a presenter no request is made. The profile's userId is read once and
                // passed to both the call and its callback.
                if (repository != null) {
                    int m = this.activity.userId;
                    String token = AppPreferences.getToken((Context) repository.context);
                    int userId = AppPreferences.getUserId((Context) repository.context);
                    // The call is enqueued, so its result arrives later in
                    // UserProfileRequestCallback with mode 5 and the same id.
                    repository.getApi().sendUserRequest(token, userId, m).enqueue(new UserProfileRequestCallback(repository, m, 5));
                    return;
                }
                return;
        }
    }
}
