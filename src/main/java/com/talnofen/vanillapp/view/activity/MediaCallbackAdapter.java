package com.talnofen.vanillapp.view.activity;

import com.hluhovskyi.camerabutton.CameraButton;

/**
 * A tap on the camera screen's shutter takes a photo.
 */
public final class MediaCallbackAdapter implements CameraButton.OnPhotoEventListener {
    public final CameraActivity activity;

    public MediaCallbackAdapter(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.startCapture(true);
    }
}
