package com.talnofen.vanillapp.view.dialogfragment;

import com.google.android.gms.internal.firebase_auth_api.g7_2;
import com.talnofen.vanillapp.model.feed.Feed;
import com.talnofen.vanillapp.model.user.post.UserPost;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.viewmodel.CoroutineBridge;

import ui.adapter.FeedActionListener;
import ui.adapter.TranslatableAdapter;

/**
 * Forwards adapter callbacks to a UserPostsDialog; go by each body, since several callbacks start
 * view-model requests unrelated to their names.
 */
public final class UserPostListener implements FeedActionListener {

    public final UserPostsDialog dialog;

    public UserPostListener(UserPostsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFeedSelected(Feed feed) {
        TranslatableAdapter adapter = dialog.adapter;
        // Nothing happens while the dialog has no adapter.
        if (adapter != null) {
            adapter.showOriginal(feed.getId());
        }
    }

    @Override
    public final void onFeedTranslateRequested(Feed feed) {
        CoroutineBridge.launch(g7_2.k(dialog.getViewModel()), null, null, new UserPostsDialog$translateMessage$1(dialog, feed, null), 3);
    }

    @Override
    public final void onFeedHidden(Feed feed) {
        CoroutineBridge.launch(g7_2.k(dialog.getViewModel()), null, null, new UserPostsDialog$checkIfMessageTranslatable$1(dialog, feed, null), 3);
    }

    @Override
    public final void onUserPostSelected(UserPost userPost) {
        CommonUtils.requireNonNullArgument(userPost, "userPost");

        // Only isLiked() == 1 counts as liked, so a liked post is unliked and any other value gets
        // a new like.
        if (userPost.isLiked() == 1) {
            int userPostId = userPost.getUserPostId();
            int unused = UserPostsDialog.defaultValue;
            dialog.getViewModel().deleteUserPostLike(userPostId).d(dialog.u(), new FunctionObserver(5, new UserPostsDialog$deleteUserPostLike$1(dialog)));
        } else {
            int userPostId2 = userPost.getUserPostId();
            int unused2 = UserPostsDialog.defaultValue;
            dialog.getViewModel().createUserPostLike(userPostId2).d(dialog.u(), new FunctionObserver(5, new UserPostsDialog$createUserPostLike$1(dialog, userPostId2)));
        }
    }

    @Override
    public final void onUserPostCommentsOpened(UserPost userPost) {
        CommonUtils.requireNonNullArgument(userPost, "userPost");

        int userPostId = userPost.getUserPostId();
        int unused = UserPostsDialog.defaultValue;
        // Deletes the post with this id; UserPostsDialog$deleteUserPost$1 handles the result.
        dialog.getViewModel().deleteUserPost(userPostId).d(dialog.u(), new FunctionObserver(5, new UserPostsDialog$deleteUserPost$1(dialog)));
    }

    @Override
    public final void onUserPostLiked(UserPost userPost) {
        CommonUtils.requireNonNullArgument(userPost, "userPost");
        // The comments dialog reports comment count changes back to this dialog's adapter through
        // UserPostCommentLikeListener.
        new UserPostCommentsDialog(userPost.getUserPostId(), null, false, new UserPostCommentLikeListener(dialog))
                .j0(dialog.q(), "USER_POST_COMMENTS_DG");
    }

    @Override
    public final void onUserPostImageClicked(UserPost userPost, int imageIndex) {
        CommonUtils.requireNonNullArgument(userPost, "userPost");
        int userPostId = userPost.getUserPostId();
        int unused = UserPostsDialog.defaultValue;
        // imageIndex is passed to reportUserPost as its second argument.
        dialog.getViewModel().reportUserPost(userPostId, imageIndex).d(dialog.u(), new FunctionObserver(5, new UserPostsDialog$reportUserPost$1(dialog)));
    }

    /**
     * No-op: position changes are ignored by this listener.
     */
    @Override
    public final void onUserPhotoChanged(int position) {
    }

    @Override
    public final void onSearchQueryChanged(String it) {
        CommonUtils.requireNonNullArgument(it, "hashtag");
        // d0(false, false) runs on this dialog before a new UserPostsDialog opens with the hashtag
        // as its third argument.
        dialog.d0(false, false);
        UserPostsDialog postsDialog = new UserPostsDialog(null, null, it);
        postsDialog.j0(dialog.q(), "USER_POSTS_DG");
    }


}
