// Stand-in for WebRTC (org.webrtc, not served): lists the device cameras through CameraManager
// and makes stand-in capturers for them.
package org.webrtc;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

public class Camera2Enumerator {
    private final Context context;

    public Camera2Enumerator(Context context) {
        this.context = context;
    }

    public String[] getDeviceNames() {
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            return manager != null ? manager.getCameraIdList() : new String[0];
        } catch (Exception e) {
            return new String[0];
        }
    }

    public boolean isFrontFacing(String deviceName) {
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            Integer facing = manager.getCameraCharacteristics(deviceName).get(CameraCharacteristics.LENS_FACING);
            return facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * eventsHandler is ignored here, while WebRTC's capturer reports camera opening, errors and
     * closing to it.
     */
    public CameraVideoCapturer createCapturer(String deviceName, Object eventsHandler) {
        return new CameraCapturer(this, deviceName);
    }

    /** Keeps the capture state and reports it to the source's observer; no frames are produced. */
    static final class CameraCapturer implements CameraVideoCapturer {
        private final Camera2Enumerator enumerator;
        private String deviceName;
        private CapturerObserver observer;
        private SurfaceTextureHelper helper;
        boolean capturing;

        CameraCapturer(Camera2Enumerator enumerator, String deviceName) {
            this.enumerator = enumerator;
            this.deviceName = deviceName;
        }

        @Override
        public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context context, CapturerObserver capturerObserver) {
            this.helper = surfaceTextureHelper;
            this.observer = capturerObserver;
        }

        @Override
        public void startCapture(int width, int height, int framerate) {
            if (helper != null) helper.setTextureSize(width, height);
            capturing = true;
            // Started is reported at once with no camera opened, while WebRTC reports it only
            // after the camera opens.
            if (observer != null) observer.onCapturerStarted(true);
        }

        @Override
        public void stopCapture() {
            capturing = false;
            if (observer != null) observer.onCapturerStopped();
        }

        @Override
        public void switchCamera(CameraSwitchHandler handler) {
            String[] names = enumerator.getDeviceNames();
            if (names.length < 2) {
                if (handler != null) handler.onCameraSwitchError("No camera to switch to");
                return;
            }
            int index = java.util.Arrays.asList(names).indexOf(deviceName);
            // The switch happens at once and even while not capturing, while WebRTC switches on
            // its camera thread and fails if the camera is not running.
            deviceName = names[(index + 1) % names.length];
            if (handler != null) handler.onCameraSwitchDone(enumerator.isFrontFacing(deviceName));
        }

        @Override
        public void dispose() {
            stopCapture();
        }
    }
}
