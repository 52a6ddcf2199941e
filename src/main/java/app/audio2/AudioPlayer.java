/*
 * Holds a context and an optional MediaPlayer; release stops the player only if it is playing,
 * then resets and releases it and sets the field to null.
 */
package app.audio2;

import android.content.Context;
import android.media.MediaPlayer;

import com.talnofen.vanillapp.view.activity.UserConversationActivity;

/**
 * Plays audio.
 */
public final class AudioPlayer {
    public final Context context;
    public MediaPlayer player;

    public AudioPlayer(final UserConversationActivity context) {
        this.context = context;
    }

    public final void release() {
        final MediaPlayer player = this.player;
        final boolean playing = player != null && player.isPlaying();

        if (playing) {
            if (this.player != null) {
                this.player.stop();
            }
        }

        if (this.player != null) {
            this.player.reset();
        }
        if (this.player != null) {
            this.player.release();
        }
        // Clearing the field last means a second release call finds null and skips every step.
        this.player = null;
    }
}
