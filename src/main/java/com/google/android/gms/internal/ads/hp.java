package com.google.android.gms.internal.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.talnofen.vanillapp.R;

/**
 * View binding shared by several layouts. W is the root view; X to f0 hold the layout's child
 * views in the order its constructor call names them, and kind tells which layout was bound.
 * a(View) binds notification_base_layout (Y approve icon, Z text container, a0 secondary text,
 * b0 date, d0 profile photo, e0 main text, f0 warning icon); c(LayoutInflater, ViewGroup)
 * inflates comment_layout (X card, Y comment text, Z date, a0 reply button, b0 show-original
 * text, c0 translate button, e0 profile photo, f0 username).
 */
public final class hp implements ViewBinding {
    public final int kind;
    public final Object W;
    public final Object X;
    public final Object Y;
    public final Object Z;
    public final Object a0;
    public final Object b0;
    public final Object c0;
    public final Object d0;
    public final Object e0;
    public final Object f0;

    public hp(Object root, Object x, Object y, Object z, Object a0, Object b0, Object c0, Object d0,
              Object e0, Object f0, int kind) {
        this.kind = kind;
        this.W = root;
        this.X = x;
        this.Y = y;
        this.Z = z;
        this.a0 = a0;
        this.b0 = b0;
        this.c0 = c0;
        this.d0 = d0;
        this.e0 = e0;
        this.f0 = f0;
    }

    private static View require(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    /** Binds an inflated notification_base_layout. */
    public static hp a(View root) {
        return new hp(root, null,
                require(root, R.id.notificationApproveIcon),
                require(root, R.id.notificationBaseTextContainer),
                require(root, R.id.notificationBaseTextTextView),
                require(root, R.id.notificationBaseTimeTextView),
                null,
                require(root, R.id.notificationBaseUserProfilePhotoImageView),
                require(root, R.id.notificationBaseUsernameTextView),
                require(root, R.id.notificationWarningIcon),
                0);
    }

    /** Inflates comment_layout into parent without attaching it. */
    public static hp c(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.comment_layout, parent, false);
        return new hp(root,
                require(root, R.id.commentCard),
                require(root, R.id.commentTextView),
                require(root, R.id.commentDateTextView),
                require(root, R.id.commentReplyButton),
                require(root, R.id.commentShowOriginalTextView),
                require(root, R.id.commentTranslateButton),
                null,
                require(root, R.id.commentUserProfilePhotoImageView),
                require(root, R.id.commentUsernameTextView),
                1);
    }

    /** The root view, cast by callers to the layout's root type. */
    @SuppressWarnings("unchecked")
    public <T extends View> T b() {
        return (T) W;
    }

    @Override
    public View getRoot() {
        return (View) W;
    }
}
