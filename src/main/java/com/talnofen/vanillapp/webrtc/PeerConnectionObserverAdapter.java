/*
 * Base for peer connection observers that gives empty bodies to most PeerConnection.Observer
 * callbacks and routes four of them to static methods on m_2, passing this object first. Every
 * override is final, so a subclass can't replace these. It supplies only the Observer methods left
 * unimplemented here, which is why the class is abstract.
 */
package com.talnofen.vanillapp.webrtc;

import org.webrtc.CandidatePairChangeEvent;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpTransceiver;
import org.webrtc.m_2;

public abstract class PeerConnectionObserverAdapter implements PeerConnection.Observer {
    @Override
    public final void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] streams) {}

    @Override
    public final void onConnectionChange(PeerConnection.PeerConnectionState peerConnectionState) {
        m_2.a(this, peerConnectionState);
    }

    @Override
    public final void onDataChannel(DataChannel dataChannel) {}

    @Override
    public final void onIceCandidatesRemoved(IceCandidate[] candidates) {}

    @Override
    public final void onIceConnectionReceivingChange(boolean receiving) {}

    @Override
    public final void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {}

    @Override
    public final void onRenegotiationNeeded() {}

    @Override
    public final void onSelectedCandidatePairChanged(CandidatePairChangeEvent candidatePairChangeEvent) {
        m_2.b(this, candidatePairChangeEvent);
    }

    @Override
    public final void onSignalingChange(PeerConnection.SignalingState signalingState) {}

    @Override
    public final void onStandardizedIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
        m_2.c(this, iceConnectionState);
    }

    @Override
    public final void onTrack(RtpTransceiver rtpTransceiver) {
        m_2.d(this, rtpTransceiver);
    }
}
