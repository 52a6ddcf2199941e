/*
 * Opens a user profile when a view in UserPhotoActivity is clicked, by handing the stored details
 * response to UserPhotoActivity.openUserProfile.
 */
package com.talnofen.vanillapp.view.activity;

import android.view.View;

import com.talnofen.vanillapp.model.user.photo.UserPhotoDetailsResponse;
import com.talnofen.vanillapp.util.CommonUtils;

public final class UserPhotoDetailsClickListener implements View.OnClickListener {

    // Selects the click branch; both branches open the user profile.
    public final int kind;
    public final UserPhotoActivity activity;
    /**
     * Details response captured when the listener is created; clicks use this object even if the
     * activity later loads another.
     */
    public final UserPhotoDetailsResponse response;

    public UserPhotoDetailsClickListener(UserPhotoDetailsResponse userPhotoDetailsResponse, UserPhotoActivity userPhotoActivity, int kind) {
        this.kind = kind;
        this.response = userPhotoDetailsResponse;
        this.activity = userPhotoActivity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        UserPhotoActivity userPhotoActivity = this.activity;
        UserPhotoDetailsResponse userPhotoDetailsResponse = this.response;
        // Kind 0 and every other value run identical steps, so the kind never changes the result.
        switch (kind) {
            case 0: {
                int ignored = UserPhotoActivity.ZERO;
                CommonUtils.checkParameterNotNull(userPhotoDetailsResponse, "$userPhotoDetailsResponse");
                CommonUtils.checkParameterNotNull(userPhotoActivity, "this$0");
                // The activity is passed twice, as the receiver and as the second argument of
                // openUserProfile.
                userPhotoActivity.openUserProfile(userPhotoDetailsResponse, userPhotoActivity);
                return;
            }
            default: {
                int ignored = UserPhotoActivity.ZERO;
                CommonUtils.checkParameterNotNull(userPhotoDetailsResponse, "$userPhotoDetailsResponse");
                CommonUtils.checkParameterNotNull(userPhotoActivity, "this$0");
                userPhotoActivity.openUserProfile(userPhotoDetailsResponse, userPhotoActivity);
                return;
            }
        }
    }
}
