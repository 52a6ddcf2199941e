/*
 * Holds the WebRTC objects for a video call: an EGL context, the peer connection factory, a
 * Camera2 capturer that prefers the front camera, a local video source and the peer connection,
 * along with the ICE server list and the offer/answer constraints. The constructor initializes the
 * WebRTC library at once and defers every other native object to a Kotlin lazy. The factory is
 * built by whichever of getPeerConnectionFactory, getPeerConnection or getLocalVideoSource runs
 * first, and the camera is built when capture starts or getVideoCapturer is called. Peer
 * connection callbacks go to the VideoCallPeerObserver given here.
 */
package com.talnofen.vanillapp.webrtc;

import android.app.Application;

import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.activity.VideoCallPeerObserver;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import org.webrtc.AudioSource;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.EglBase;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

public final class WebRtcClient {
    public final EglBase eglBase;
    public final Lazy peerConnectionFactoryLazy;
    public final Lazy videoCapturerLazy;
    public final Lazy localVideoSourceLazy;
    public final Lazy peerConnectionLazy;
    /**
     * Two ICE server entries: one STUN-only, and one listing a STUN and a TURN address with
     * credentials.
     */
    public final List iceServers;
    /**
     * Set to true once startVideoCapture has asked the camera to start.
     */
    public boolean capturing;
    public VideoTrack localVideoTrack;
    public MediaStream localStream;
    public boolean audioEnabled;
    public AudioSource audioSource;
    /**
     * Asks offers and answers to receive both video and audio; passed to createOffer and
     * createAnswer.
     */
    public final MediaConstraints mediaConstraints;
    public final MediaConstraints audioConstraints = new MediaConstraints();

    public WebRtcClient(Application application, final VideoCallPeerObserver callEventListener) {
        EglBase base = EglBase.create();
        CommonUtils.checkNamedNotNull(base, "create()");
        this.eglBase = base;
        // Initialization has to come before PeerConnectionFactory.builder is used, and the lazies
        // below guarantee this because they only run after the constructor. The field trial string
        // enables H.264 High Profile.
        PeerConnectionFactory.initialize(
            PeerConnectionFactory.InitializationOptions.builder(application)
                .setEnableInternalTracer(true)
                .setFieldTrials("WebRTC-H264HighProfile/Enabled/")
                .createInitializationOptions()
        );
        this.iceServers = CollectionsKt.listOf(new PeerConnection.IceServer[]{
            PeerConnection.IceServer.builder("stun:stun.l.google.com:19302").createIceServer(),
            PeerConnection.IceServer.builder(CollectionsKt.listOf(new String[]{
                "stun:numb.viagenie.ca:3478",
                "turn:numb.viagenie.ca:3478"
            })).setUsername("turn-user@mail.example").setPassword("YOUR_TURN_PASSWORD").createIceServer()
        });
        // LazyKt.lazy initializes under a lock, so each of these objects is created at most once
        // even if two threads ask for it at the same time.
        this.peerConnectionFactoryLazy = LazyKt.lazy(() -> PeerConnectionFactory.builder().createPeerConnectionFactory());
        this.videoCapturerLazy = LazyKt.lazy(() -> createCameraCapturer(new Camera2Enumerator(application)));
        this.localVideoSourceLazy = LazyKt.lazy(() -> getPeerConnectionFactory().createVideoSource(false));
        // Creating the peer connection builds the factory first, and callEventListener receives
        // the connection's events.
        this.peerConnectionLazy = LazyKt.lazy(() -> getPeerConnectionFactory().createPeerConnection(this.iceServers, callEventListener));
        MediaConstraints mediaConstraints = new MediaConstraints();
        mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
        mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        this.mediaConstraints = mediaConstraints;
    }

    public final PeerConnection getPeerConnection() {
        return (PeerConnection) this.peerConnectionLazy.getValue();
    }

    public final PeerConnectionFactory getPeerConnectionFactory() {
        return (PeerConnectionFactory) this.peerConnectionFactoryLazy.getValue();
    }

    /**
     * Starts the camera, building it on first use, at 320x240 and 60 frames per second, then sets
     * capturing.
     */
    public final void startVideoCapture() {
        ((CameraVideoCapturer) this.videoCapturerLazy.getValue()).startCapture(320, 240, 60);
        this.capturing = true;
    }

    /**
     * The front camera when there is one, else the first camera listed (camera "0" when none is
     * listed).
     */
    private static CameraVideoCapturer createCameraCapturer(Camera2Enumerator enumerator) {
        String[] deviceNames = enumerator.getDeviceNames();
        for (String deviceName : deviceNames) {
            if (enumerator.isFrontFacing(deviceName)) {
                // The null events handler means no camera open or error callbacks are received.
                return enumerator.createCapturer(deviceName, null);
            }
        }
        return enumerator.createCapturer(deviceNames.length > 0 ? deviceNames[0] : "0", null);
    }

    public final CameraVideoCapturer getVideoCapturer() {
        return (CameraVideoCapturer) this.videoCapturerLazy.getValue();
    }

    public final VideoSource getLocalVideoSource() {
        return (VideoSource) this.localVideoSourceLazy.getValue();
    }
}
