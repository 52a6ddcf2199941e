/*
 * Runs an optional callback when a MediaPlayer reports that playback has finished.
 */
package app.audio2;

import android.media.MediaPlayer;

import com.talnofen.vanillapp.view.activity.ConversationAudioRunnable;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final Runnable callback;

    public MediaCompletionListener(final ConversationAudioRunnable callback) {
        this.callback = callback;
    }

    @Override
    public final void onCompletion(final MediaPlayer mediaPlayer) {
        final Runnable callback = this.callback;
        // A null callback makes completion do nothing instead of throwing.
        if (callback != null) {
            callback.run();
        }
    }
}
