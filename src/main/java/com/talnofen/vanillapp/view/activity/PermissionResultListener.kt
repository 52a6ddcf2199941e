/*
 * Handles the Dexter multi-permission result for one of two screens, chosen by operationStatus.
 * With 0, a full grant replaces the conversation's active dialog with an AudioRecorderDialog. Any
 * other value treats the activity as a VideoCallActivity. A grant there shows the progress view,
 * creates a WebRtcClient, initialises both renderers and publishes the local camera and audio
 * stream. It then validates the token and hands the result to onPermissionsGranted. A denial
 * passes the permission_needed string to u5_2.m, and on the video path it makes binding.a0 visible
 * again.
 */
package com.talnofen.vanillapp.view.activity

import android.app.Application
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.webrtc.WebRtcClient
import com.talnofen.vanillapp.view.dialog.AudioRecorderDialog
import com.google.android.gms.internal.mlkit_common.u5_2
import org.webrtc.AudioTrack
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.SurfaceTextureHelper
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoCapturer
import org.webrtc.VideoTrack

/**
 * baseActivity must match the branch: UserConversationActivity for status 0 and VideoCallActivity
 * otherwise. A mismatch makes the cast throw ClassCastException.
 */
class PermissionResultListener(private val baseActivity: AppCompatActivity, private val operationStatus: Int) : MultiplePermissionsListener {

    override fun onPermissionsChecked(permissionReport: MultiplePermissionsReport?) {
        when (operationStatus) {
            0 -> {
                // A null report compares unequal to true, so it takes the denial branch.
                if (permissionReport?.areAllPermissionsGranted() == true) {
                    val userConversationActivity = baseActivity as UserConversationActivity
                    // The previous dialog is dismissed before the reference is overwritten, so the
                    // activity only keeps the dialog that is now showing.
                    userConversationActivity.activeDialog?.dismiss()
                    val userConversationCallbacks = UserConversationCallbacks(userConversationActivity)
                    val confirmationDialog = AudioRecorderDialog(userConversationActivity, userConversationCallbacks)
                    userConversationActivity.activeDialog = confirmationDialog
                    confirmationDialog.show()
                } else {
                    val permission = baseActivity.getString(R.string.permission_needed)
                    u5_2.m(baseActivity, permission)
                }
            }

            else -> {
                if (permissionReport?.areAllPermissionsGranted() == true) {
                    val videoCallActivity = baseActivity as VideoCallActivity
                    // binding.a0 is hidden during setup, and the denial branch below sets it back
                    // to VISIBLE.
                    videoCallActivity.progressViewBinding.root.visibility = View.VISIBLE
                    (videoCallActivity.binding.a0 as View).visibility = View.GONE

                    val application: Application = videoCallActivity.application
                    val callEventListener = VideoCallPeerObserver(videoCallActivity)
                    val webRtcClient = WebRtcClient(application, callEventListener)
                    // The client must be stored on the activity before startLocalStream runs,
                    // because both blocks in that method read videoCallActivity.webRtcClient and
                    // do nothing when it is null.
                    videoCallActivity.webRtcClient = webRtcClient
                    val remoteView = videoCallActivity.binding.b0 as SurfaceViewRenderer
                    remoteView.setMirror(true)
                    remoteView.setEnableHardwareScaler(true)
                    // Both the remote and local renderers are initialised with the same client's
                    // EGL context.
                    remoteView.init(webRtcClient.eglBase.eglBaseContext, null)
                    startLocalStream(videoCallActivity)
                    // Token validation starts only after the local stream is set up. Its observer
                    // is bound to the video activity's lifecycle.
                    val validateTokenLiveData = videoCallActivity.viewModel.validateTokenSimple()
                    validateTokenLiveData.observe(videoCallActivity) { eventResponse ->
                        videoCallActivity.onPermissionsGranted(eventResponse)

                    }
                } else {
                    val permission = baseActivity.getString(R.string.permission_needed)
                    u5_2.m(baseActivity, permission)
                    val videoCallActivity = baseActivity as VideoCallActivity
                    (videoCallActivity.binding.a0 as View).visibility= View.VISIBLE
                }
            }
        }
    }

    override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>?, token: PermissionToken?) {
        // Continuing at once, with no rationale UI, lets the request proceed to the system prompt.
        token?.continuePermissionRequest()
    }

    /**
     * Works in two passes over the same client. The first initialises the renderer taken from
     * binding.Y. The second wires the camera capturer to the client's video source and builds the
     * local video track and stream. It then adds an audio track and attaches the stream to the
     * peer connection when one exists.
     */
    private fun startLocalStream(videoCallActivity: VideoCallActivity) {
        videoCallActivity.webRtcClient?.let { client ->
            val renderer = videoCallActivity.binding.Y as SurfaceViewRenderer

            renderer.setMirror(true)
            renderer.setEnableHardwareScaler(true)
            renderer.init(client.eglBase.eglBaseContext, null)
        }

        // Binds the camera to the local view and publishes local video and audio
        videoCallActivity.webRtcClient?.let { client ->
            val renderer = videoCallActivity.binding.Y as SurfaceViewRenderer
            val helper = SurfaceTextureHelper.create(Thread.currentThread().name, client.eglBase.eglBaseContext)
            val capturer = client.videoCapturer as VideoCapturer
            // The capturer is given the helper and the source's capturerObserver before
            // startVideoCapture, so captured frames feed localVideoSource.
            capturer.initialize(helper, renderer.context, client.localVideoSource.capturerObserver)
            client.startVideoCapture()
            // The track and the stream both use the id "local_track". The track also feeds the
            // same renderer that was initialised above.
            val track: VideoTrack = client.peerConnectionFactory.createVideoTrack("local_track", client.localVideoSource)
            client.localVideoTrack = track
            track.addSink(renderer)
            val stream: MediaStream = client.peerConnectionFactory.createLocalMediaStream("local_track")
            client.localStream = stream
            stream.addTrack(client.localVideoTrack)
            client.audioSource = client.peerConnectionFactory.createAudioSource(client.audioConstraints)
            val audioTrack: AudioTrack = client.peerConnectionFactory.createAudioTrack("AUDIO_TRACK_ID_LOCAL", client.audioSource)
            // The stream ends up holding the local video track first and then this audio track.
            client.localStream.addTrack(audioTrack)
            val connection: PeerConnection? = client.peerConnection
            // If peerConnection is null the stream is not attached, but audioEnabled is still set
            // to true below.
            connection?.addStream(client.localStream)
            client.audioEnabled = true
        }
    }
}
