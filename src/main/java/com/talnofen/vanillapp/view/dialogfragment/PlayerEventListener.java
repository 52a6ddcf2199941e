package com.talnofen.vanillapp.view.dialogfragment;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.b1_2;
import com.google.android.exoplayer2.d1_2;
import com.google.android.exoplayer2.n2_2;
import com.google.android.exoplayer2.r1_2;
import com.google.android.exoplayer2.t1_2;
import com.google.android.exoplayer2.u1_2;
import com.google.android.exoplayer2.v1_2;
import com.google.android.exoplayer2.w1_2;

import captions.Cues;
import device.DeviceInfo;
import tracks.TrackGroupArray;

import app.ui.PostEditorBinding;

import com.talnofen.vanillapp.util.CommonUtils;

import java.util.List;

/**
 * Player listener for the stories dialog. Only A and n do anything; every other callback is
 * deliberately empty.
 */
public final class PlayerEventListener implements v1_2 {
    public final UserStoriesDialog dialog;

    public PlayerEventListener(UserStoriesDialog userStoriesDialog) {
        this.dialog = userStoriesDialog;
    }

    /**
     * Any other state value is ignored.
     */
    @Override
    public final void A(int i) {
        // 3: the player is ready
        if (i == 3) {
            UserStoriesDialog userStoriesDialog = this.dialog;
            com.google.android.exoplayer2.c0_2 exoPlayer = userStoriesDialog.exoPlayer;
            // Order matters: the display time is applied and progress is resumed before input is
            // re-enabled.
            if (exoPlayer != null) {
                UserStoriesDialog.applyDisplayTime(userStoriesDialog, exoPlayer.y());
                UserStoriesDialog.resumeProgress(userStoriesDialog);
                PostEditorBinding postEditorBinding = userStoriesDialog.binding;
                CommonUtils.requireNonNull(postEditorBinding);
                postEditorBinding.input.setEnabled(true);
                return;
            }
            // A null player here is reported as uninitialized state. The throw null ends the
            // method even if that call returns.
            CommonUtils.throwUninitialized("exoPlayer");
            throw null;
        }
    }

    @Override
    public final void D(com.google.android.exoplayer2.o_2 o) {
    }

    @Override
    public final void E(int i, w1_2 previous, w1_2 current) {
    }

    @Override
    public final void F(d1_2 d1) {
    }

    @Override
    public final void G(boolean z) {
    }

    @Override
    public final void H(int i, int i2) {
    }

    @Override
    public final void I(r1_2 r1) {
    }

    @Override
    public final void J(Cues cues) {
    }

    @Override
    public final void K() {
    }

    @Override
    public final void L(DeviceInfo deviceInfo) {
    }

    @Override
    public final void M(u1_2 u1) {
    }

    @Override
    public final void O(boolean z) {
    }

    @Override
    public final void e(int i) {
    }

    @Override
    public final void g(int i) {
    }

    @Override
    public final void j() {
    }

    @Override
    public final void k(TrackGroupArray trackGroupArray) {
    }

    @Override
    public final void l(int i) {
    }

    @Override
    public final void n(ExoPlaybackException exoPlaybackException) {
        // Any playback error moves on to the next story rather than stopping the dialog.
        CommonUtils.checkParameterNotNull(exoPlaybackException, "error");
        int i = UserStoriesDialog.DEFAULT_STORY_INDEX;
        this.dialog.advanceStory();
    }

    @Override
    public final void o(n2_2 n2) {
    }

    @Override
    public final void q(boolean z) {
    }

    @Override
    public final void r() {
    }

    @Override
    public final void s(b1_2 b1, int i) {
    }

    @Override
    public final void t(t1_2 t1) {
    }

    @Override
    public final void u(boolean z) {
    }

    @Override
    public final void w(List list) {
    }

    @Override
    public final void x(int i, boolean z) {
    }

    @Override
    public final void y(int i, boolean z) {
    }

    @Override
    public final void z(ExoPlaybackException exoPlaybackException) {
    }
}
