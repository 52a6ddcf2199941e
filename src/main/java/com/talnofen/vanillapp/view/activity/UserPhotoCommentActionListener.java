/*
 * Forwards the comment adapter's callbacks to UserPhotoActivity, passing each comment or its id to
 * an activity method. Only the user-click callback decides anything itself: it builds a one-item
 * context menu with a delete entry when the current user may delete the comment.
 */
package com.talnofen.vanillapp.view.activity;

import com.google.android.exoplayer2.d0_2;
import com.google.android.gms.internal.firebase_auth_api.ma_2;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.ContextMenuItem;
import com.talnofen.vanillapp.model.user.photo.comment.UserPhotoComment;
import com.talnofen.vanillapp.util.CommonUtils;

import java.util.ArrayList;

import ui.adapter.CommentActionListener2;
import ui.adapter.TranslatableAdapter;

public final class UserPhotoCommentActionListener implements CommentActionListener2 {

    /**
     * Activity whose methods, adapter and user fields every callback uses.
     */
    public final UserPhotoActivity activity;

    public UserPhotoCommentActionListener(UserPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCommentClick(final UserPhotoComment comment) {
        int ignored = UserPhotoActivity.ZERO;
        // translateMessage launches the translation for this comment on the activity's scope.
        activity.translateMessage(comment);
    }

    @Override
    public final void onCommentLongClick(final UserPhotoComment comment) {
        Integer commentId = comment.getUserPhotoCommentId();
        int ignored = UserPhotoActivity.ZERO;
        activity.showComments(false, commentId);
    }

    @Override
    public final void onCommentDelete(final UserPhotoComment comment) {
    }

    @Override
    public final void onCommentReport(final UserPhotoComment comment) {
        int ignored = UserPhotoActivity.ZERO;
        activity.checkIfMessageTranslatable(comment);
    }

    @Override
    public final void onCommentReply(final UserPhotoComment comment) {
        // If the comments adapter is not yet set, the callback does nothing.
        final TranslatableAdapter translatableAdapter = activity.commentsAdapter;
        if (translatableAdapter != null) {
            translatableAdapter.showOriginal(comment.getUserPhotoCommentId());
        }
    }

    @Override
    public final void onCommentUserClick(final UserPhotoComment comment) {
        // Only the comment author or the photo owner may delete a comment.
        if (activity.currentUserId == comment.getUserId() || (activity.photoOwner != null && activity.currentUserId == activity.photoOwner.getUserId())) {
            ArrayList menuOptions = new ArrayList<>();
            // The menu holds just the delete entry, whose action object d0_2 is built with 22, the
            // activity and the comment.
            menuOptions.add(new ContextMenuItem(0, activity.getString(R.string.delete), 1, new d0_2(22, activity, comment)));
            CommonUtils.showContextMenu(activity, menuOptions, null);
        }
    }

    @Override
    public final void onPositionSelected(final int position) {
        // The selected position goes straight to ma_2.u with false, without reading any comment.
        ma_2.u(activity, position, false);
    }
}
