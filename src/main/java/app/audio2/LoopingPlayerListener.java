/*
 * Starts a MediaPlayer as soon as it is prepared, with the mode given at construction deciding
 * whether playback loops.
 */
package app.audio2;

import android.media.MediaPlayer;

import com.talnofen.vanillapp.view.activity.CameraActivity;

public final class LoopingPlayerListener implements MediaPlayer.OnPreparedListener {
    public final int mode;

    public LoopingPlayerListener(final int mode) {
        this.mode = mode;
    }

    @Override
    public final void onPrepared(final MediaPlayer it) {
        // Modes 0 and 1 only start playback; any other value, for example 2, also turns looping
        // on.
        switch (mode) {
            case 0:
                it.start();
                break;

            case 1:
                it.start();
                break;

            default:
                int i = CameraActivity.REQUEST_CODE;
                it.start();
                it.setLooping(true);
        }
    }
}
