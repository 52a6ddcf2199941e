// Stand-in for WebRTC (org.webrtc, not served): anything that shows video frames.
package org.webrtc;

public interface VideoSink {
}
