package com.google.android.exoplayer2;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of dialog_profile_photo: j the profile picture, e the done button, h the skip
 * button, c the choose-photo button.
 */
public final class q0_2 implements ViewBinding {
    public final View root;
    public final MaterialButton c;
    public final MaterialButton e;
    public final MaterialButton h;
    public final ImageView j;

    public q0_2(View root, MaterialButton choosePhotoButton, MaterialButton doneButton, MaterialButton skipButton, ImageView profilePicture) {
        this.root = root;
        this.c = choosePhotoButton;
        this.e = doneButton;
        this.h = skipButton;
        this.j = profilePicture;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
