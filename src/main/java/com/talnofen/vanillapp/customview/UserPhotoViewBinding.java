package com.talnofen.vanillapp.customview;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding of layout user_photo_view: X approved icon, Y followers-only icon, Z pending icon,
 * a0 profile-photo icon, b0 the photo, c0 the tappable wrapper.
 */
public final class UserPhotoViewBinding {
    public final MaterialCardView root;
    public final View X;
    public final View Y;
    public final View Z;
    public final AppCompatImageView a0;
    public final SquareImageView b0;
    public final RelativeLayout c0;

    public UserPhotoViewBinding(MaterialCardView root, View iconApproved, View iconFollowersOnly, View iconPending,
            AppCompatImageView iconProfilePhoto, SquareImageView userPhotoImageView, RelativeLayout wrapper, int kind) {
        this.root = root;
        this.X = iconApproved;
        this.Y = iconFollowersOnly;
        this.Z = iconPending;
        this.a0 = iconProfilePhoto;
        this.b0 = userPhotoImageView;
        this.c0 = wrapper;
    }
}
