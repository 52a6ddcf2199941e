package com.talnofen.vanillapp.view.activity;

import camera.CameraCallback;

/**
 * Keeps the camera activity for the camera callback and declares no methods of its own.
 */
public final class CameraActivityCallback implements CameraCallback {
    public final CameraActivity activity;
    public CameraActivityCallback(CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }
}
