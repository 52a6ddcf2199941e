/*
 * Reacts to WebRTC peer connection events for a video call. For an added remote stream, the first
 * video track is drawn into the activity's renderer and the first audio track is set to gain 1.0.
 * Each local ICE candidate is sent to the other side through the signaling socket. ICE state
 * changes are logged and forwarded to the UI thread, and a removed stream is detached from the
 * renderer. Candidates produced while the activity's callSignaling is null are dropped.
 */
package com.talnofen.vanillapp.view.activity;

import android.util.Log;

import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.webrtc.CallSignaling;
import com.talnofen.vanillapp.webrtc.PeerConnectionObserverAdapter;
import com.talnofen.vanillapp.webrtc.WebRtcClient;

import io.socket.client.Socket;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.AudioTrack;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

public final class VideoCallPeerObserver extends PeerConnectionObserverAdapter {
    public final VideoCallActivity activity;

    public VideoCallPeerObserver(VideoCallActivity videoCallActivity) {
        this.activity = videoCallActivity;
    }

    @Override // org.webrtc.PeerConnection.Observer
    public final void onAddStream(MediaStream mediaStream) {
        AudioTrack audioTrack = null;
        List<AudioTrack> list;
        VideoCallActivity videoCallActivity = this.activity;
        if (mediaStream != null) {
            List<VideoTrack> videoTracks = mediaStream.videoTracks;
            if (videoTracks != null && !videoTracks.isEmpty()) {
                // Only the first video track is rendered; any further tracks are ignored.
                VideoTrack videoTrack = videoTracks.get(0);
                if (videoTrack != null) {
                    androidx.compose.ui.node.r0_2 binding = videoCallActivity.binding;
                    if (binding == null) {
                        CommonUtils.throwUninitialized("binding");
                        throw null;
                    }
                    // addSink runs on whatever thread delivers this callback, unlike
                    // onRemoveStream, which moves its work to the UI thread.
                    videoTrack.addSink((SurfaceViewRenderer) binding.b0);
                }
            }
        }
        // i counts audio tracks and stays 0 when the stream or its list is null, so a stream
        // without audio skips the gain step.
        int i = 0;
        if (mediaStream != null && (list = mediaStream.audioTracks) != null) {
            i = list.size();
        }
        if (i > 0) {
            if (mediaStream != null) {
                List<AudioTrack> audioTracks = mediaStream.audioTracks;
                if (audioTracks != null) {
                    audioTrack = audioTracks.get(0);
                }
            }
            videoCallActivity.getClass();
            if (audioTrack != null) {
                // Only the first audio track gets gain 1.0; any others keep whatever gain they
                // had.
                audioTrack.setVolume(1.0d);
            }
        }
    }

    @Override // org.webrtc.PeerConnection.Observer
    public final void onIceCandidate(IceCandidate iceCandidate) {
        VideoCallActivity videoCallActivity = this.activity;
        CallSignaling callSignaling = videoCallActivity.callSignaling;
        if (callSignaling != null) {
            String sessionId = videoCallActivity.sessionId;
            // The payload carries the receiver and sender ids from callSignaling, the candidate
            // serialized by Gson and the session id. A JSONException is only printed, so a partly
            // filled object can still be emitted.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("userId", callSignaling.receiverUserId);
                jsonObject.put("senderUserId", callSignaling.senderUserId);
                jsonObject.put("iceCandidate", callSignaling.gson.toJson(iceCandidate));
                jsonObject.put("session_id", sessionId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Socket socket = callSignaling.socket;
            if (socket != null) {
                // With no socket the candidate is lost; nothing queues it for a later send.
                socket.emit("webrtc_ice_candidate", jsonObject);
            }
        }
    }

    @Override // org.webrtc.PeerConnection.Observer
    public final void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
        String str;
        String str2;
        String str3 = "";
        // A null state is logged as an empty string.
        if (iceConnectionState == null || (str = iceConnectionState.toString()) == null) {
            str = "";
        }
        Log.d("RTCTEST", str);
        if (iceConnectionState != null && (str2 = iceConnectionState.toString()) != null) {
            str3 = str2;
        }
        // A CLOSED state first posts VideoCallRunnable with code 5. Then, as for every state, a
        // d0_2 built from 24, the activity and the state name is posted. Both run on the UI thread
        // in the order they were posted.
        if (CommonUtils.equalsNullSafe(str3, "CLOSED")) {
            this.activity.runOnUiThread(new VideoCallRunnable(this.activity, 5));
        }
        this.activity.runOnUiThread(new com.google.android.exoplayer2.d0_2(24, this.activity, str3));
    }

    @Override // org.webrtc.PeerConnection.Observer
    public final void onRemoveStream(MediaStream mediaStream) {
        // The removed stream stops feeding the remote renderer.
        this.activity.runOnUiThread(() -> {
            if (mediaStream != null) {
                for (VideoTrack track : mediaStream.videoTracks) {
                    track.removeSink((SurfaceViewRenderer) this.activity.binding.b0);
                }
            }
        });
    }
}
