/*
 * Runs one edit-user action on the activity, chosen by a code given at construction. Codes 0 and 1
 * show or hide the MaterialButton in binding.content.actionButton and then call refreshPhotoSlots.
 * Code 2 calls onConfirmed, 3 requests the camera permission through CameraHelper, 4 opens an
 * image chooser, and 5 passes the static aboutText to updateField. Code 6 and any other code set
 * optionEnabled to false or true before calling applyOption. EditUserClickListener uses code 5 as
 * the completion action of its about-text dialog.
 */
package com.talnofen.vanillapp.view.activity;

import android.content.Intent;

import com.google.android.material.button.MaterialButton;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.util.CameraHelper;
import com.talnofen.vanillapp.util.CommonUtils;

import app.ui.ChatListItemBinding;
import viewbinding.EditUserActivityBinding;

public final class EditUserRunnable implements Runnable {
    public final EditUserActivity activity;
    /**
     * Codes above 6 and negative codes land in the default branch, which sets optionEnabled to
     * true.
     */
    public final int action;

    public EditUserRunnable(EditUserActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }


    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                CommonUtils.checkParameterNotNull(this.activity, "this$0");

                MaterialButton shownButton;
                EditUserActivityBinding binding6 = this.activity.binding;
                if (binding6 != null) {
                    shownButton = (MaterialButton)((ChatListItemBinding)binding6.content).actionButton;
                } else {
                    CommonUtils.throwUninitialized("binding");
                    shownButton = (MaterialButton)null;
                }

                CommonUtils.checkNamedNotNull( shownButton, "binding.content.getMorePhotoSlotsButton");
                // 0 is View.VISIBLE; in both codes 0 and 1, refreshPhotoSlots runs after the
                // visibility change.
                shownButton.setVisibility(0);
                this.activity.refreshPhotoSlots();
                break;
            case 1:
                String aboutText = EditUserActivity.aboutText;
                CommonUtils.checkParameterNotNull(this.activity, "this$0");

                MaterialButton hiddenButton;
                EditUserActivityBinding binding9 = this.activity.binding;
                if (binding9 != null) {
                    hiddenButton = (MaterialButton)((ChatListItemBinding)binding9.content).actionButton;
                } else {
                    CommonUtils.throwUninitialized("binding");
                    hiddenButton = (MaterialButton)null;
                }

                CommonUtils.checkNamedNotNull( hiddenButton, "binding.content.getMorePhotoSlotsButton");
                // 8 is View.GONE.
                hiddenButton.setVisibility(8);
                this.activity.refreshPhotoSlots();
                break;
            case 2:
                aboutText = EditUserActivity.aboutText;
                CommonUtils.checkParameterNotNull(this.activity, "this$0");
                this.activity.onConfirmed();
                break;
            case 3:
                aboutText = EditUserActivity.aboutText;
                CommonUtils.checkParameterNotNull(this.activity, "this$0");
                CameraHelper.requestCameraPermission(this.activity);
                break;
            case 4:
                aboutText = EditUserActivity.aboutText;
                CommonUtils.checkParameterNotNull(this.activity, "this$0");
                // Pick an image from the gallery; the result arrives with request code 411
                Intent gIntent = new Intent("android.intent.action.GET_CONTENT");
                gIntent.setType("image/*");
                gIntent = Intent.createChooser(gIntent, this.activity.getResources().getString(R.string.choose_a_photo));
                this.activity.startActivityForResult(gIntent,411);
                break;
            case 5:
                aboutText = EditUserActivity.aboutText;
                CommonUtils.checkParameterNotNull(this.activity, "this$0");
                int id = 0;
                String action = "about";
                // aboutText is read when the runnable fires, not when it is built, so whatever
                // value sits in the static field at that moment is sent with id 0 and key "about".
                String decodedContent = EditUserActivity.aboutText;
                this.activity.updateField(id, action, decodedContent);
                break;
            case 6:
                aboutText = EditUserActivity.aboutText;
                CommonUtils.checkParameterNotNull(this.activity, "this$0");
                // optionEnabled is set before applyOption is called; code 6 clears it and the
                // default branch sets it.
                this.activity.optionEnabled = false;
                this.activity.applyOption();
                break;
            default:
                aboutText = EditUserActivity.aboutText;
                CommonUtils.checkParameterNotNull(this.activity, "this$0");
                this.activity.optionEnabled = true;
                this.activity.applyOption();
                break;

        }

    }
}
