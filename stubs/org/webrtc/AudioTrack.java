// Stand-in for WebRTC (org.webrtc, not served): an audio track with its playback volume.
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    public final AudioSource source;
    public double volume = 1.0;

    public AudioTrack(String id, AudioSource source) {
        super(id);
        this.source = source;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }
}
