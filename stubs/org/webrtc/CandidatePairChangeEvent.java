// Stand-in for WebRTC (org.webrtc, not served): only passed through observer callbacks.
package org.webrtc;

public class CandidatePairChangeEvent {
}
