package com.talnofen.vanillapp.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.hluhovskyi.camerabutton.CameraButton;
import com.otaliastudios.cameraview.CameraView;
import com.talnofen.vanillapp.R;

/**
 * Binding of activity_camera. The camera helpers read its views under short names: b the camera
 * view, c the shutter button, d the filter tabs, e the send button, f the grant-permissions
 * button, g the photo preview, h the preview container, i the switch-camera button, j a spare
 * button whose click does nothing and k the video preview.
 */
public final class CameraBinding {
    public final RelativeLayout root;
    public final CameraView b;
    public final CameraButton c;
    public final TabLayout d;
    public final ExtendedFloatingActionButton e;
    public final MaterialButton f;
    public final AppCompatImageView g;
    public final RelativeLayout h;
    public final AppCompatImageButton i;
    public final AppCompatImageButton j;
    public final VideoView k;

    private CameraBinding(RelativeLayout root) {
        this.root = root;
        this.b = require(root, R.id.cameraView);
        this.c = require(root, R.id.cameraButton);
        this.d = require(root, R.id.filtersTabLayout);
        this.e = require(root, R.id.sendButton);
        this.f = require(root, R.id.grantPermissionsButton);
        this.g = require(root, R.id.photoPreviewView);
        this.h = require(root, R.id.previewContainer);
        this.i = require(root, R.id.switchCameraButton);
        this.j = require(root, R.id.cameraExtraButton);
        this.k = require(root, R.id.videoPreviewView);
    }

    public static CameraBinding bind(View view) {
        return new CameraBinding((RelativeLayout) view);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
