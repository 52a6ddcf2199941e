/*
 * Runs one photo action for a slot on the profile edit screen, chosen by an action code: a
 * preview, a confirmation step, a direct server request, or a hand-off to the activity. The two
 * confirmations chain into new instances of this class: code 1 into 5 (make public) and code 3
 * into 6 (delete). Making a photo public and deleting one are therefore sent only after the user
 * agrees. Each server request stores its call on the presenter before enqueuing it, and nothing is
 * sent when the presenter is null.
 */
package com.talnofen.vanillapp.view.activity;

import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.customview.UserPhotoView;
import com.talnofen.vanillapp.model.BaseResponse;
import com.talnofen.vanillapp.model.user.UploadOrDeletePhotoResponse;
import com.talnofen.vanillapp.util.CommonUtils;

import java.util.ArrayList;

import app.chat.ApiCallTracker;
import app.chat.UserEditCallback;
import retrofit2.Call;
import com.stfalcon.imageviewer.StfalconImageViewer;

public final class PhotoActionRunnable implements Runnable {
    /**
     * Codes 0 to 5 have their own branches; 6 and any other value reach the default branch, which
     * deletes the photo.
     */
    public final int action;
    public final EditUserActivity activity;
    /**
     * The slot number, used both to find the photo view and as the photo argument to the server
     * calls.
     */
    public final int photoPosition;

    public PhotoActionRunnable(int photoPosition, int action, EditUserActivity activity) {
        this.action = action;
        this.activity = activity;
        this.photoPosition = photoPosition;
    }

    @Override
    public final void run() {
        int action = this.action;
        int photoPosition = this.photoPosition;
        EditUserActivity editUserActivity = this.activity;
        switch (action) {
            case 0: {
                String tag = EditUserActivity.TAG;
                CommonUtils.checkParameterNotNull(editUserActivity, "this$0");
                UserPhotoView photoView = editUserActivity.getPhotoView(photoPosition);
                // A missing view or URL becomes an empty string, so the viewer always gets a
                // one-item list.
                String userPhotoURL = photoView == null ? null : photoView.getUserPhotoURL();
                String emptyUrl = "";
                if (userPhotoURL == null) {
                    userPhotoURL = emptyUrl;
                }
                ArrayList arrayList = new ArrayList();
                arrayList.add(userPhotoURL);
                new StfalconImageViewer.Builder<Object>(editUserActivity, arrayList, new PhotoPreviewCallback(editUserActivity)::loadImage).show();
                return;
            }
            case 1: {
                String tag = EditUserActivity.TAG;
                CommonUtils.checkParameterNotNull(editUserActivity, "this$0");
                CommonUtils.showConfirmDialog(editUserActivity, editUserActivity.getString(R.string.are_you_sure), editUserActivity.getString(R.string.make_public_approval_warning), new PhotoActionRunnable(photoPosition, 5, editUserActivity));
                return;
            }
            case 2: {
                String tag = EditUserActivity.TAG;
                CommonUtils.checkParameterNotNull(editUserActivity, "this$0");
                ApiCallTracker apiCallTracker = editUserActivity.presenter;
                if (apiCallTracker != null) {
                    // Making a photo private is sent at once without a dialog; the call is kept in
                    // profileCall with callback code 3.
                    Call<BaseResponse> call = apiCallTracker.getApi().makePhotoPrivate(photoPosition);
                    apiCallTracker.profileCall = call;
                    CommonUtils.requireNonNull(call);
                    call.enqueue(new UserEditCallback(apiCallTracker, 3));
                    return;
                }
                return;
            }
            case 3: {
                String tag = EditUserActivity.TAG;
                CommonUtils.checkParameterNotNull(editUserActivity, "this$0");
                CommonUtils.showConfirmDialog(editUserActivity, editUserActivity.getString(R.string.are_you_sure), editUserActivity.getString(R.string.are_you_sure_delete), new PhotoActionRunnable(photoPosition, 6, editUserActivity));
                return;
            }
            case 4: {
                String tag = EditUserActivity.TAG;
                CommonUtils.checkParameterNotNull(editUserActivity, "this$0");
                // Setting a profile photo is left to the activity's handlePhotoAction, given the
                // same slot.
                editUserActivity.handlePhotoAction(photoPosition);
                return;
            }
            case 5: {
                String tag = EditUserActivity.TAG;
                CommonUtils.checkParameterNotNull(editUserActivity, "this$0");
                ApiCallTracker apiCallTracker = editUserActivity.presenter;
                if (apiCallTracker != null) {
                    // Reached from the confirmation built for code 1; the call is kept in
                    // updateCall with callback code 4.
                    Call<BaseResponse> call = apiCallTracker.getApi().makePhotoPublic(photoPosition);
                    apiCallTracker.updateCall = call;
                    CommonUtils.requireNonNull(call);
                    call.enqueue(new UserEditCallback(apiCallTracker, 4));
                    return;
                }
                return;
            }
            default: {
                String tag = EditUserActivity.TAG;
                CommonUtils.checkParameterNotNull(editUserActivity, "this$0");
                ApiCallTracker apiCallTracker = editUserActivity.presenter;
                if (apiCallTracker != null) {
                    // Reached from the confirmation built for code 3; the call is kept in
                    // deleteCall with callback code 1.
                    Call<UploadOrDeletePhotoResponse> call = apiCallTracker.getApi().deletePhoto(photoPosition);
                    apiCallTracker.deleteCall = call;
                    CommonUtils.requireNonNull(call);
                    call.enqueue(new UserEditCallback(apiCallTracker, 1));
                    return;
                }
                return;
            }
        }
    }
}
