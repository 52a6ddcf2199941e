/*
 * Routes feed actions from the list of a UserPostsDialog to the dialog and its view model. Liking,
 * unliking, deleting and reporting each call a view model method that returns observable data.
 * That data is observed with the dialog's view lifecycle owner and passed to a result callback
 * wrapped in a FunctionObserver with code 5. The other callbacks show a post's original text,
 * start a translation or a translatability check, open a comments dialog, or replace this dialog
 * with one filtered by a hashtag.
 */
package com.talnofen.vanillapp.view.dialogfragment;

import com.talnofen.vanillapp.model.feed.Feed;
import com.talnofen.vanillapp.model.user.post.UserPost;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.activity.FunctionObserver;

import ui.adapter.FeedActionListener;
import ui.adapter.TranslatableAdapter;

import kotlin.jvm.functions.Function1;

public final class UserPostListener implements FeedActionListener {

    public final UserPostsDialog dialog;

    public UserPostListener(UserPostsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFeedSelected(Feed feed) {
        TranslatableAdapter adapter = dialog.adapter;
        if (adapter != null) {
            // Restores the untranslated text of the feed item with this id; the call is skipped
            // while the adapter is null.
            adapter.showOriginal(feed.getId());
        }
    }

    @Override
    public final void onFeedTranslateRequested(Feed feed) {
        TranslateMessageKt.translateMessage(dialog, feed);
    }

    @Override
    public final void onFeedHidden(Feed feed) {
        CheckIfMessageTranslatableKt.checkIfMessageTranslatable(dialog, feed);
    }

    @Override
    public final void onUserPostSelected(UserPost userPost) {
        CommonUtils.requireNonNullArgument(userPost, "userPost");

        // isLiked is an int flag: 1 deletes the like, and any other value, such as 0, creates one.
        if (userPost.isLiked() == 1) {
            int userPostId = userPost.getUserPostId();
            int unused = UserPostsDialog.DEFAULT_VALUE;
            dialog.getViewModel().deleteUserPostLike(userPostId).observe(dialog.getViewLifecycleOwner(), new FunctionObserver(5, (Function1) new DeleteUserPostLikeCallback(dialog)));
        } else {
            int userPostId2 = userPost.getUserPostId();
            int unused2 = UserPostsDialog.DEFAULT_VALUE;
            // CreateUserPostLikeCallback also gets the post id, which the delete callback does
            // not.
            dialog.getViewModel().createUserPostLike(userPostId2).observe(dialog.getViewLifecycleOwner(), new FunctionObserver(5, (Function1) new CreateUserPostLikeCallback(dialog, userPostId2)));
        }
    }

    @Override
    public final void onUserPostCommentsOpened(UserPost userPost) {
        CommonUtils.requireNonNullArgument(userPost, "userPost");

        int userPostId = userPost.getUserPostId();
        int unused = UserPostsDialog.DEFAULT_VALUE;
        // Deletes the post with this id; DeleteUserPostCallback handles the result.
        dialog.getViewModel().deleteUserPost(userPostId).observe(dialog.getViewLifecycleOwner(), new FunctionObserver(5, (Function1) new DeleteUserPostCallback(dialog)));
    }

    @Override
    public final void onUserPostLiked(UserPost userPost) {
        CommonUtils.requireNonNullArgument(userPost, "userPost");
        // The comments dialog gets a UserPostCommentLikeListener, so comment count changes there
        // reach this dialog's adapter.
        new UserPostCommentsDialog(userPost.getUserPostId(), null, false, new UserPostCommentLikeListener(dialog))
                .show(dialog.getParentFragmentManager(), "USER_POST_COMMENTS_DG");
    }

    @Override
    public final void onUserPostImageClicked(UserPost userPost, int imageIndex) {
        CommonUtils.requireNonNullArgument(userPost, "userPost");
        int userPostId = userPost.getUserPostId();
        int unused = UserPostsDialog.DEFAULT_VALUE;
        // The index passed into this callback becomes the second argument of reportUserPost.
        dialog.getViewModel().reportUserPost(userPostId, imageIndex).observe(dialog.getViewLifecycleOwner(), new FunctionObserver(5, (Function1) new ReportUserPostCallback(dialog)));
    }

    @Override
    public final void onUserPhotoChanged(int position) {
    }

    @Override
    public final void onSearchQueryChanged(String it) {
        CommonUtils.requireNonNullArgument(it, "hashtag");
        // This dialog is dismissed before a new UserPostsDialog opens with the hashtag as its third
        // argument.
        dialog.dismiss();
        // The first two constructor arguments are null; only the hashtag is passed.
        UserPostsDialog postsDialog = new UserPostsDialog(null, null, it);
        postsDialog.show(dialog.getParentFragmentManager(), "USER_POSTS_DG");
    }


}
