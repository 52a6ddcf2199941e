// Stand-in for WebRTC (org.webrtc, not served): receives the capturer's start and stop.
package org.webrtc;

public interface CapturerObserver {
    void onCapturerStarted(boolean success);

    void onCapturerStopped();
}
