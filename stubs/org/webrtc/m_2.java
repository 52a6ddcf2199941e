// Stand-in for WebRTC (org.webrtc, not served): the default bodies of the newer PeerConnection.Observer callbacks, which do nothing.
package org.webrtc;

public final class m_2 {
    private m_2() {
    }

    public static void a(PeerConnection.Observer observer, PeerConnection.PeerConnectionState state) {
    }

    public static void b(PeerConnection.Observer observer, CandidatePairChangeEvent event) {
    }

    public static void c(PeerConnection.Observer observer, PeerConnection.IceConnectionState state) {
    }

    public static void d(PeerConnection.Observer observer, RtpTransceiver transceiver) {
    }
}
