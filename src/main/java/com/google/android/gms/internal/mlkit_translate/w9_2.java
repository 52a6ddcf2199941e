package com.google.android.gms.internal.mlkit_translate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.internal.ads.hp;
import com.talnofen.vanillapp.R;

/**
 * View binding shared by several layouts. W is the root view; X onwards hold the layout's child
 * views in the order its constructor call names them, and kind tells which layout was bound.
 * a(LayoutInflater, ViewGroup) inflates notification_photo_layout (X the notificationBase
 * binding, Y the photo, Z the separator).
 */
public final class w9_2 implements ViewBinding {
    public final int kind;
    public final Object W;
    public Object X;
    public Object Y;
    public Object Z;
    public Object a0;
    public Object b0;
    public Object c0;
    public Object d0;

    public w9_2(Object root, Object x, int kind) {
        this.kind = kind;
        this.W = root;
        this.X = x;
    }

    public w9_2(Object root, Object x, Object y, int kind) {
        this(root, x, kind);
        this.Y = y;
    }

    public w9_2(Object root, Object x, Object y, Object z, int kind) {
        this(root, x, y, kind);
        this.Z = z;
    }

    public w9_2(Object root, Object x, Object y, Object z, Object a0, int kind) {
        this(root, x, y, z, kind);
        this.a0 = a0;
    }

    public w9_2(Object root, Object x, Object y, Object z, Object a0, Object b0, int kind) {
        this(root, x, y, z, a0, kind);
        this.b0 = b0;
    }

    public w9_2(Object root, Object x, Object y, Object z, Object a0, Object b0, Object c0, int kind) {
        this(root, x, y, z, a0, b0, kind);
        this.c0 = c0;
    }

    public w9_2(Object root, Object x, Object y, Object z, Object a0, Object b0, Object c0, Object d0, int kind) {
        this(root, x, y, z, a0, b0, c0, kind);
        this.d0 = d0;
    }

    private static View require(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    /** Inflates notification_photo_layout into parent without attaching it. */
    public static w9_2 a(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.notification_photo_layout, parent, false);
        return new w9_2(root, hp.a(require(root, R.id.notificationBase)),
                require(root, R.id.notificationPhotoImageView), require(root, R.id.notificationSeparator), 0);
    }

    @Override
    public View getRoot() {
        return (View) W;
    }
}
