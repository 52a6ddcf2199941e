/*
 * Handles a tap on a photo slot of the edit screen. An empty slot opens the photo picker. A filled
 * slot opens a context menu whose items run PhotoActionRunnable codes 0 to 4 or an
 * UploadPhotoClickListener.
 */
package com.talnofen.vanillapp.view.activity;

import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.customview.UserPhotoView;
import com.talnofen.vanillapp.model.ContextMenuItem;
import com.talnofen.vanillapp.util.CommonUtils;

import java.util.ArrayList;

import listener.PhotoClickListener;

public final class PhotoMenuCallback implements PhotoClickListener {
    public final EditUserActivity activity;

    public PhotoMenuCallback(EditUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoClick(UserPhotoView userPhotoView) {
        String tag = EditUserActivity.TAG;
        EditUserActivity editUserActivity = this.activity;
        int order = userPhotoView.getOrder();
        // Recorded on the activity before branching, so it is set whether the picker or the menu
        // opens.
        editUserActivity.selectedPhotoSlot = order;
        if (userPhotoView.getHasPhoto()) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(new ContextMenuItem((int) R.drawable.ic_enlarge, editUserActivity.getString(R.string.preview), 1, new PhotoActionRunnable(order, 0, editUserActivity)));
            // The profile photo gets only preview, upload and delete, which is three items. Any
            // other photo also gets set-as-profile and one visibility toggle, which is five items.
            if (!userPhotoView.getIsProfilePhoto()) {
                arrayList.add(new ContextMenuItem((int) R.drawable.ic_star, editUserActivity.getString(R.string.update_as_your_profile_photo), 1, new PhotoActionRunnable(order, 4, editUserActivity)));
                // A private photo is offered make-public (code 1, which asks first), and a public
                // one make-private (code 2, which sends at once).
                if (userPhotoView.getIsPrivate()) {
                    arrayList.add(new ContextMenuItem((int) R.drawable.ic_eye, editUserActivity.getString(R.string.make_public), 0, new PhotoActionRunnable(order, 1, editUserActivity)));
                } else {
                    arrayList.add(new ContextMenuItem((int) R.drawable.ic_private, editUserActivity.getString(R.string.make_private), 0, new PhotoActionRunnable(order, 2, editUserActivity)));
                }
            }
            arrayList.add(new ContextMenuItem((int) R.drawable.ic_plus, editUserActivity.getString(R.string.upload_another_photo), 2, new UploadPhotoClickListener(editUserActivity, 2)));
            arrayList.add(new ContextMenuItem((int) R.drawable.ic_delete, editUserActivity.getString(R.string.delete_this), 4, new PhotoActionRunnable(order, 3, editUserActivity)));
            CommonUtils.showContextMenu(editUserActivity, arrayList, null);
            return;
        }
        editUserActivity.openPhotoPicker();
    }
}
