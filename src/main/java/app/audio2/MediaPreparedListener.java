/*
 * When preparation finishes, starts the MediaPlayer held by the given AudioPlayer and then runs an
 * optional callback.
 */
package app.audio2;

import android.media.MediaPlayer;

import com.talnofen.vanillapp.view.activity.ConversationAudioRunnable;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final Runnable callback;

    public final AudioPlayer player;

    public MediaPreparedListener(final AudioPlayer player, final ConversationAudioRunnable callback) {
        this.player = player;
        this.callback = callback;
    }

    @Override
    public final void onPrepared(final MediaPlayer mediaPlayer) {
        final AudioPlayer audioPlayer = this.player;
        // Starts the player stored in the AudioPlayer when the event fires, not the argument
        // passed in; if that field is null, nothing starts but the callback still runs.
        final MediaPlayer player = audioPlayer.player;
        if (player != null) {
            player.start();
        }
        final Runnable callback = this.callback;
        if (callback != null) {
            callback.run();
        }
    }
}
