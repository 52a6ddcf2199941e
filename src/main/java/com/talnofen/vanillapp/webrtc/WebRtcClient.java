package com.talnofen.vanillapp.webrtc;

import android.app.Application;

import com.google.android.gms.internal.mlkit_common.e6_2;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.activity.CallEventListener;

import java.util.List;

import mh.LazyHolder;

import org.webrtc.AudioSource;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.EglBase;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.VideoTrack;

public final class WebRtcClient {
    public final EglBase eglBase;
    public final LazyHolder peerConnectionFactoryLazy;
    public final LazyHolder videoCapturerLazy;
    public final LazyHolder localVideoSourceLazy;
    public final LazyHolder peerConnectionLazy;
    public final List iceServers;
    public boolean capturing;
    public VideoTrack localVideoTrack;
    public MediaStream localStream;
    public boolean audioEnabled;
    public AudioSource audioSource;
    public final MediaConstraints mediaConstraints;

    public WebRtcClient(Application application, final CallEventListener callEventListener) {
        EglBase base = EglBase.create();
        CommonUtils.checkNamedNotNull(base, "create()");
        this.eglBase = base;
        // The native layer is initialized here, before the factory is first read through
        // getPeerConnectionFactory. The field trial turns on H.264 High Profile.
        PeerConnectionFactory.initialize(
            PeerConnectionFactory.InitializationOptions.builder(application)
                .setEnableInternalTracer(true)
                .setFieldTrials("WebRTC-H264HighProfile/Enabled/")
                .createInitializationOptions()
        );
        // Two ICE entries: one STUN-only server, and one server reachable over both STUN and TURN,
        // which carries credentials.
        this.iceServers = e6_2.k(new PeerConnection.IceServer[]{
            PeerConnection.IceServer.builder("stun:stun.l.google.com:19302").createIceServer(),
            PeerConnection.IceServer.builder(e6_2.k(new String[]{
                "stun:numb.viagenie.ca:3478",
                "turn:numb.viagenie.ca:3478"
            })).setUsername("turn-user@mail.example").setPassword("YOUR_TURN_PASSWORD").createIceServer()
        });
        this.peerConnectionFactoryLazy = kotlin.a_2.d(new RTCClient$peerConnectionFactory$2(this));
        this.videoCapturerLazy = kotlin.a_2.d(new RTCClient$videoCapturer$2(this, application));
        this.localVideoSourceLazy = kotlin.a_2.d(new RTCClient$localVideoSource$2(this));
        this.peerConnectionLazy = kotlin.a_2.d(new RTCClient$peerConnection$2(this, callEventListener));
        MediaConstraints mediaConstraints = new MediaConstraints();
        // Both receive flags are mandatory, so negotiation asks for incoming video and audio.
        mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
        mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        this.mediaConstraints = mediaConstraints;
    }

    /**
     * Callers still null-check the result before using it.
     */
    public final PeerConnection getPeerConnection() {
        return (PeerConnection) this.peerConnectionLazy.getValue();
    }

    public final PeerConnectionFactory getPeerConnectionFactory() {
        return (PeerConnectionFactory) this.peerConnectionFactoryLazy.getValue();
    }

    /**
     * Capture runs at 320x240 and 60 fps. The capturing flag records only that startCapture was
     * called.
     */
    public final void startVideoCapture() {
        ((CameraVideoCapturer) this.videoCapturerLazy.getValue()).startCapture(320, 240, 60);
        this.capturing = true;
    }
}
