/*
 * Wraps the call screen's SDP observer around an offer or answer request. When the peer connection
 * creates a description, it is first set as the local description, with an AppHelper object built
 * from the mode as that set's observer, and then handed to the wrapped observer. Failures and set
 * success are passed on unchanged. SocketEventTask builds it with mode 1 for offers and mode 0 for
 * answers.
 */
package com.talnofen.vanillapp.webrtc;

import com.talnofen.vanillapp.view.activity.VideoCallSdpObserver;

import org.webrtc.PeerConnection;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

import app.events.AppHelper;

public final class SdpObserverForwarder implements SdpObserver {
    /**
     * Both observer fields get the same constructor argument, so every callback here reaches that
     * one observer.
     */
    public final SdpObserver observer;
    public final int mode;
    public final PeerConnection connection;
    public final SdpObserver sdpObserver;

    public SdpObserverForwarder(VideoCallSdpObserver videoCallSdpObserver, PeerConnection peerConnection, int mode) {
        this.mode = mode;
        this.sdpObserver = videoCallSdpObserver;
        this.connection = peerConnection;
        this.observer = videoCallSdpObserver;
    }

    @Override
    public final void onCreateFailure(String error) {
        int mode = this.mode;
        SdpObserver sdpObserver = this.observer;
        switch (mode) {
            case 0:
                sdpObserver.onCreateFailure(error);
                return;
            default:
                sdpObserver.onCreateFailure(error);
                return;
        }
    }

    @Override
    public final void onCreateSuccess(SessionDescription sessionDescription) {
        int mode = this.mode;
        SdpObserver sdpObserver = this.sdpObserver;
        PeerConnection peerConnection = this.connection;
        switch (mode) {
            case 0:
                // setLocalDescription reports its outcome later to the AppHelper observer, so the
                // wrapped onCreateSuccess below can run before the local description is in place.
                peerConnection.setLocalDescription(new AppHelper(0), sessionDescription);
                sdpObserver.onCreateSuccess(sessionDescription);
                return;
            default:
                // Any mode other than 0 takes this branch; the two branches differ only in the
                // number given to AppHelper.
                peerConnection.setLocalDescription(new AppHelper(1), sessionDescription);
                sdpObserver.onCreateSuccess(sessionDescription);
                return;
        }
    }

    @Override
    public final void onSetFailure(String error) {
        int mode = this.mode;
        SdpObserver sdpObserver = this.observer;
        switch (mode) {
            case 0:
                sdpObserver.onSetFailure(error);
                return;
            default:
                sdpObserver.onSetFailure(error);
                return;
        }
    }

    @Override
    public final void onSetSuccess() {
        int mode = this.mode;
        SdpObserver sdpObserver = this.observer;
        switch (mode) {
            case 0:
                sdpObserver.onSetSuccess();
                return;
            default:
                sdpObserver.onSetSuccess();
                return;
        }
    }
}
