package com.talnofen.vanillapp.view.activity;

import com.hluhovskyi.camerabutton.CameraButton;

/**
 * Video events of the camera screen's shutter: holding it records, releasing it (or reaching the
 * longest duration) ends the recording, and a cancelled hold ends it too.
 */
public final class CameraActivityCallback implements CameraButton.OnVideoEventListener {
    public final CameraActivity activity;
    public CameraActivityCallback(CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }

    @Override
    public void onStart() {
        activity.startCapture(false);
    }

    @Override
    public void onFinish() {
        activity.stopCapture();
    }

    @Override
    public void onCancel() {
        activity.stopCapture();
    }
}
