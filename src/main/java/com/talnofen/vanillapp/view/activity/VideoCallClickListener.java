/*
 * Handles taps on the video call screen, with each instance fixed to one action by the index given
 * at construction: 0 hangs up, 1 toggles camera capture, 2 switches camera, and any other index
 * toggles audio. Every action reads and changes state owned by VideoCallActivity and its
 * WebRtcClient.
 */
package com.talnofen.vanillapp.view.activity;

import android.view.View;

import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.viewmodel.VideoCallViewModel;
import com.talnofen.vanillapp.webrtc.CallSignaling;
import com.talnofen.vanillapp.webrtc.NoOpCameraSwitchHandler;
import com.talnofen.vanillapp.webrtc.WebRtcClient;

import org.webrtc.CameraVideoCapturer;

public final class VideoCallClickListener implements View.OnClickListener {
    public final int index;
    public final VideoCallActivity activity;

    public VideoCallClickListener(VideoCallActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int idx = this.index;
        VideoCallActivity activity = this.activity;
        switch (idx) {
            case 0: {
                boolean callActive = VideoCallActivity.isCallActive;
                CommonUtils.checkParameterNotNull(activity, "this$0");
                CallSignaling callSignaling = activity.callSignaling;
                // Signaling is optional; when it is absent, the call is still finished locally.
                if (callSignaling != null) {
                    callSignaling.endCall(activity.sessionId);
                }
                // A caller whose call never connected also withdraws the pending offer through the
                // view model, using the remote user and session ids.
                if (activity.isCaller && !activity.callConnected) {
                    VideoCallViewModel viewModel = (VideoCallViewModel) activity.viewModelLazy.getValue();
                    viewModel.endOffer(activity.remoteUserId, activity.sessionId);
                }
                activity.finishCall();
                break;
            }
            case 1: {
                boolean callActive = VideoCallActivity.isCallActive;
                CommonUtils.checkParameterNotNull(activity, "this$0");
                WebRtcClient webRtcClient = activity.webRtcClient;
                // Does nothing when there is no client or when its audioEnabled flag is false.
                if (webRtcClient == null || !webRtcClient.audioEnabled) {
                    return;
                }
                // capturing tracks the capturer's state, so it is cleared right after stopCapture;
                // startVideoCapture handles the opposite direction.
                if (webRtcClient.capturing) {
                    Object capturer = webRtcClient.videoCapturerLazy.getValue();
                    ((CameraVideoCapturer) capturer).stopCapture();
                    webRtcClient.capturing = false;
                } else {
                    webRtcClient.startVideoCapture();
                }
                break;
            }
            case 2: {
                boolean callActive = VideoCallActivity.isCallActive;
                CommonUtils.checkParameterNotNull(activity, "this$0");
                WebRtcClient webRtcClient = activity.webRtcClient;
                // Without a client, the tap does nothing.
                if (webRtcClient != null) {
                    Object capturer = webRtcClient.videoCapturerLazy.getValue();
                    Object switchHandler = new NoOpCameraSwitchHandler();
                    ((CameraVideoCapturer) capturer).switchCamera((CameraVideoCapturer.CameraSwitchHandler) switchHandler);
                    break;
                }
                break;
            }
            default: {
                // Any index other than 0 to 2 lands here.
                boolean callActive = VideoCallActivity.isCallActive;
                CommonUtils.checkParameterNotNull(activity, "this$0");
                activity.toggleAudio();
                break;
            }
        }
    }
}
