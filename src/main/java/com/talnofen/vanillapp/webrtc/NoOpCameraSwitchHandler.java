/*
 * Camera switch callback that ignores both the result and any error, for callers that need no
 * reply.
 */
package com.talnofen.vanillapp.webrtc;

import org.webrtc.CameraVideoCapturer;

public final class NoOpCameraSwitchHandler implements CameraVideoCapturer.CameraSwitchHandler {
    @Override
    public final void onCameraSwitchDone(boolean isFrontCamera) {}

    @Override
    public final void onCameraSwitchError(String error) {}
}
