package com.talnofen.vanillapp.util;

import com.google.android.gms.internal.mlkit_common.i7_2;

import app.UploadPhotoClickListener;
import permissions.PermissionListener;

import java.util.ArrayList;

/**
 * Bridges the permission result back to the camera flow, holding the activity that asked.
 */
public final class CameraPermissionCallback implements PermissionListener {
    public final UploadPhotoClickListener activity;

    public CameraPermissionCallback(UploadPhotoClickListener activity) {
        this.activity = activity;
    }

    @Override
    public final void onPermissionsResult(ArrayList results) {
        // The camera opens only when this check on the results passes; otherwise nothing happens.
        if (i7_2.a(results)) {
            CameraHelper.launchCamera(activity);
        }
    }
}
