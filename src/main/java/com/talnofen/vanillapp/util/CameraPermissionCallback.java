/*
 * Receives the outcome of the camera permission request sent by
 * CameraHelper.requestCameraPermission and passes the stored activity back to
 * CameraHelper.launchCamera.
 */
package com.talnofen.vanillapp.util;

import androidx.fragment.app.FragmentActivity;

import com.fondesa.kpermissions.PermissionStatus;
import com.fondesa.kpermissions.PermissionStatusKt;
import com.fondesa.kpermissions.request.PermissionRequest;

import java.util.List;

public final class CameraPermissionCallback implements PermissionRequest.Listener {
    /**
     * This is the activity that asked for the permission; launchCamera uses it to create the image
     * file and start CameraActivity.
     */
    public final FragmentActivity activity;

    public CameraPermissionCallback(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPermissionsResult(List<? extends PermissionStatus> results) {
        // The camera opens only when every permission is granted; otherwise nothing happens.
        if (PermissionStatusKt.allGranted(results)) {
            CameraHelper.launchCamera(activity);
        }
    }
}
