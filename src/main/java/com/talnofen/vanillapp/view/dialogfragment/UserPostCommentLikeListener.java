/*
 * Keeps the comment counts in the feed of a UserPostsDialog in step with the comment dialog.
 * onCommentClicked adds 1 and onCommentLongClicked subtracts 1 for the comment's post. A null
 * comment uses post id 0, and nothing happens while the adapter is null.
 */
package com.talnofen.vanillapp.view.dialogfragment;

import com.talnofen.vanillapp.model.user.post.UserPostComment;

import ui.adapter.FeedAdapter;

public final class UserPostCommentLikeListener implements UserPostCommentListener {

    public final UserPostsDialog dialog;

    public UserPostCommentLikeListener(UserPostsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCommentClicked(UserPostComment comment) {
        FeedAdapter adapter = dialog.adapter;
        if (adapter != null) {
            adapter.updateCommentCount(comment != null ? comment.getUserPostId() : 0, 1);
        }
    }

    @Override
    public final void onCommentLongClicked(UserPostComment comment) {
        FeedAdapter adapter = dialog.adapter;
        if (adapter != null) {
            adapter.updateCommentCount(comment != null ? comment.getUserPostId() : 0, -1);
        }
    }

}
