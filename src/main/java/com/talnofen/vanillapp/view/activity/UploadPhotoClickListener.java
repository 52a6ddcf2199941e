package com.talnofen.vanillapp.view.activity;

import com.google.android.gms.internal.mlkit_common.u5_2;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.customview.UserPhotoView;

/**
 * "Upload another photo" from a filled slot's menu: picks the first free visible slot and opens
 * the photo picker for it (kind 2); with every slot filled the user is told so.
 */
public final class UploadPhotoClickListener implements Runnable {
    public final EditUserActivity activity;
    public final int kind;

    public UploadPhotoClickListener(EditUserActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        for (int slot = 1; slot <= EditUserActivity.SLOT_COUNT; slot++) {
            UserPhotoView view = this.activity.getPhotoView(slot);
            if (view != null && view.getVisibility() == android.view.View.VISIBLE && !view.getHasPhoto()) {
                this.activity.selectedPhotoSlot = slot;
                this.activity.openPhotoPicker();
                return;
            }
        }
        u5_2.l(this.activity, R.string.photo_slots_are_full);
    }
}
