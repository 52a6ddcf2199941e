/*
 * Reacts to ExoPlayer events for the stories dialog by acting on its state directly. When the
 * player is ready, it applies the media duration, resumes the progress and re-enables the input; a
 * playback error makes the dialog advance. It reads the dialog's exoPlayer and binding fields, so
 * events must arrive only after both are set and while the view exists.
 */
package com.talnofen.vanillapp.view.dialogfragment;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;

import app.ui.PostEditorBinding;

import com.talnofen.vanillapp.util.CommonUtils;

import java.util.List;

/**
 * Player listener for the stories dialog. Only onPlaybackStateChanged and onPlayerError do
 * anything; every other callback is deliberately empty.
 */
public final class PlayerEventListener implements Player.Listener {
    /**
     * Every callback that acts goes through this dialog's fields and its static helpers.
     */
    public final UserStoriesDialog dialog;

    public PlayerEventListener(UserStoriesDialog userStoriesDialog) {
        this.dialog = userStoriesDialog;
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        // 3: the player is ready
        if (i == 3) {
            UserStoriesDialog userStoriesDialog = this.dialog;
            ExoPlayer exoPlayer = userStoriesDialog.exoPlayer;
            if (exoPlayer != null) {
                // getDuration gives milliseconds, or C.TIME_UNSET when the duration is unknown.
                // The duration is applied before resumeProgress runs, and the input is enabled
                // last.
                UserStoriesDialog.applyDisplayTime(userStoriesDialog, exoPlayer.getDuration());
                UserStoriesDialog.resumeProgress(userStoriesDialog);
                PostEditorBinding postEditorBinding = userStoriesDialog.binding;
                CommonUtils.requireNonNull(postEditorBinding);
                postEditorBinding.input.setEnabled(true);
                return;
            }
            // With no player, the method ends in an exception either way: the helper is given the
            // field name, and if it returns, throw null raises a NullPointerException.
            CommonUtils.throwUninitialized("exoPlayer");
            throw null;
        }
    }

    @Override
    public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo previous, Player.PositionInfo current, int i) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public final void onIsPlayingChanged(boolean z) {
    }

    @Override
    public final void onSurfaceSizeChanged(int i, int i2) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public final void onCues(CueGroup cues) {
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands commands) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean z) {
    }

    @Override
    public final void onRepeatModeChanged(int i) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int i) {
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
    }

    @Override
    public final void onAudioSessionIdChanged(int i) {
    }

    @Override
    public final void onPlayerError(PlaybackException exoPlaybackException) {
        // The error is only null-checked; nothing else uses it, and the dialog's advanceStory is
        // called in its place.
        CommonUtils.checkParameterNotNull(exoPlaybackException, "error");
        int i = UserStoriesDialog.DEFAULT_STORY_INDEX;
        this.dialog.advanceStory();
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    public final void onIsLoadingChanged(boolean z) {
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean z) {
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int i) {
    }

    @Override
    public final void onMetadata(Metadata metadata) {
    }

    @Override
    public final void onLoadingChanged(boolean z) {
    }

    @Override
    public final void onDeviceVolumeChanged(int i, boolean z) {
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean z, int i) {
    }

    /**
     * Errors act only through onPlayerError. This callback, which ExoPlayer also calls with null
     * when an error clears, does nothing.
     */
    @Override
    public final void onPlayerErrorChanged(PlaybackException exoPlaybackException) {
    }
}
