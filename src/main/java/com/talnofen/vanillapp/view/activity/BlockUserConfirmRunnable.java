/*
 * Asks the user to confirm blocking another user from a profile screen. The dialog's title and
 * message, with the user name filled in, come from the held resources. Confirming hands the
 * target's id to a ProfileRequestRunnable in mode 1, whose non-zero branch sends the block
 * request.
 */
package com.talnofen.vanillapp.view.activity;

import android.content.Context;
import android.content.res.Resources;

import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.util.CommonUtils;

public final class BlockUserConfirmRunnable implements Runnable {
    public final Context context;
    public final Resources resources;
    public final String userName;
    public final UserProfileActivity activity;
    public final int userId;

    /**
     * The same activity is passed twice: once as the dialog context and once as the owner of the
     * later request.
     */
    public BlockUserConfirmRunnable(UserProfileActivity currentContext, Resources resources, String userName, UserProfileActivity activity, int userId) {
        this.context = currentContext;
        this.resources = resources;
        this.userName = userName;
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public final void run() {
        int profileMode = UserProfileActivity.profileMode;
        Context currentContext = this.context;
        CommonUtils.checkParameterNotNull(currentContext, "$currentContext");
        UserProfileActivity userProfileActivity = this.activity;
        CommonUtils.checkParameterNotNull(userProfileActivity, "this$0");
        Resources res = this.resources;
        CommonUtils.showConfirmDialog(currentContext, res.getString(R.string.are_you_sure), res.getString(R.string.do_you_want_to_block_user, new Object[]{this.userName}), new ProfileRequestRunnable(userProfileActivity, this.userId, 1));
    }
}
