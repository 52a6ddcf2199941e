// Stand-in for WebRTC (org.webrtc, not served): keeps the offer/answer state machine and the
// candidates it is given, and reports to its observer; no media or network transport runs.
package org.webrtc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Keeps the descriptions, candidates and streams it is given and reports signaling changes to the
 * observer at once, on the calling thread, while the library calls back from its own signaling
 * thread and gathers ICE candidates after a local description is set, which never happens here.
 */
public class PeerConnection {
    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onStandardizedIceConnectionChange(IceConnectionState newState);

        void onConnectionChange(PeerConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onSelectedCandidatePairChanged(CandidatePairChangeEvent event);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams);

        void onTrack(RtpTransceiver transceiver);
    }

    public static class IceServer {
        public final List<String> urls;
        public final String username;
        public final String password;

        IceServer(List<String> urls, String username, String password) {
            this.urls = urls;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(String uri) {
            return new Builder(Collections.singletonList(uri));
        }

        public static Builder builder(List<String> urls) {
            return new Builder(urls);
        }

        public static class Builder {
            private final List<String> urls;
            private String username = "";
            private String password = "";

            Builder(List<String> urls) {
                this.urls = new ArrayList<>(urls);
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(urls, username, password);
            }
        }
    }

    public final List<IceServer> iceServers;
    public final Observer observer;
    public final List<IceCandidate> remoteCandidates = new ArrayList<>();
    public final List<MediaStream> localStreams = new ArrayList<>();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private SignalingState signalingState = SignalingState.STABLE;
    private boolean closed;

    public PeerConnection(List<IceServer> iceServers, Observer observer) {
        this.iceServers = iceServers;
        this.observer = observer;
    }

    /**
     * Builds a bare session description with a random 16-character origin id and no media
     * sections, so offers and answers here list none of the added tracks, unlike the library's.
     */
    private static String newSdp(String kind) {
        return "v=0\r\no=- " + UUID.randomUUID().toString().replace("-", "").substring(0, 16)
                + " 2 IN IP4 127.0.0.1\r\ns=" + kind + "\r\nt=0 0\r\n";
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (closed) {
            sdpObserver.onCreateFailure("PeerConnection is closed");
            return;
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, newSdp("offer")));
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (closed || remoteDescription == null || remoteDescription.type != SessionDescription.Type.OFFER) {
            sdpObserver.onCreateFailure("No remote offer to answer");
            return;
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, newSdp("answer")));
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        if (closed || sdp == null) {
            sdpObserver.onSetFailure("Cannot set local description");
            return;
        }
        localDescription = sdp;
        // Any type is accepted in any state, and PRANSWER leads to STABLE, while the library
        // rejects out-of-order descriptions and enters HAVE_LOCAL_PRANSWER for a provisional
        // answer.
        changeSignaling(sdp.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.STABLE);
        sdpObserver.onSetSuccess();
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        if (closed || sdp == null) {
            sdpObserver.onSetFailure("Cannot set remote description");
            return;
        }
        remoteDescription = sdp;
        changeSignaling(sdp.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.STABLE);
        sdpObserver.onSetSuccess();
    }

    private void changeSignaling(SignalingState state) {
        signalingState = state;
        observer.onSignalingChange(state);
        // Once both sides have their descriptions the (absent) transport counts as connected.
        if (state == SignalingState.STABLE && localDescription != null && remoteDescription != null) {
            observer.onIceConnectionChange(IceConnectionState.CHECKING);
            observer.onIceConnectionChange(IceConnectionState.CONNECTED);
        }
    }

    public SignalingState signalingState() {
        return signalingState;
    }

    public boolean addIceCandidate(IceCandidate candidate) {
        // Candidates are accepted even before a remote description is set, while the library fails
        // them then.
        if (closed || candidate == null) return false;
        return remoteCandidates.add(candidate);
    }

    public boolean addStream(MediaStream stream) {
        if (closed) return false;
        return localStreams.add(stream);
    }

    public void close() {
        closed = true;
        signalingState = SignalingState.CLOSED;
    }

    /**
     * Clears the stream list without disposing each stream, as the library's dispose does.
     */
    public void dispose() {
        close();
        localStreams.clear();
        remoteCandidates.clear();
    }
}
