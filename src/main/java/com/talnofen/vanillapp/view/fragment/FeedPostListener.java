/*
 * Implements the feed adapter's action callbacks by forwarding each one to FeedFragment:
 * translation checks and requests, showing original text, opening dialogs and activities, and
 * changing posts or likes. Each view-model call returns LiveData that is observed with the
 * fragment's view lifecycle and handed to a result handler built around the same fragment.
 */
package com.talnofen.vanillapp.view.fragment;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.talnofen.vanillapp.model.feed.Feed;
import com.talnofen.vanillapp.model.user.post.UserPost;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.activity.FunctionObserver;
import com.talnofen.vanillapp.view.activity.UserPhotoActivity;
import com.talnofen.vanillapp.view.dialogfragment.UserPostCommentsDialog;
import com.talnofen.vanillapp.view.dialogfragment.UserPostsDialog;

import ui.adapter.FeedActionListener;
import ui.adapter.TranslatableAdapter;

import kotlin.jvm.functions.Function1;

/**
 * Connects feed adapter callbacks to FeedFragment. Translation work is launched in the fragment's
 * lifecycle scope, and post changes go through view-model LiveData observed with the view
 * lifecycle as the owner.
 */
public final class FeedPostListener implements FeedActionListener {
    public final FeedFragment fragment;

    public FeedPostListener(FeedFragment feedFragment) {
        this.fragment = feedFragment;
    }

    @Override
    public final void onFeedHidden(Feed feed) {
        int defaultFlag = FeedFragment.DEFAULT_FLAG;
        FeedFragment feedFragment = this.fragment;
        // When a feed item is hidden, the fragment checks again whether its message can be
        // translated.
        feedFragment.checkIfMessageTranslatable(feed);
    }

    @Override
    public final void onFeedSelected(Feed feed) {
        TranslatableAdapter translatableAdapter = this.fragment.feedAdapter;
        if (translatableAdapter != null) {
            // Returns the adapter row with this feed id to its untranslated text; a null
            // feedAdapter means nothing happens.
            translatableAdapter.showOriginal(feed.getId());
        }
    }

    @Override
    public final void onFeedTranslateRequested(Feed feed) {
        int defaultFlag = FeedFragment.DEFAULT_FLAG;
        FeedFragment feedFragment = this.fragment;
        feedFragment.translateMessage(feed);
    }

    @Override
    public final void onSearchQueryChanged(String hashtag) {
        // The hashtag must be non-null; it is the only filter given to UserPostsDialog, whose
        // first two arguments are null, and the dialog goes on the parent fragment manager under
        // the tag USER_POSTS_DG.
        CommonUtils.checkParameterNotNull(hashtag, "hashtag");
        new UserPostsDialog(null, null, hashtag).show(this.fragment.getParentFragmentManager(), "USER_POSTS_DG");
    }

    @Override
    public final void onUserPhotoChanged(int i) {
        Fragment hostFragment = this.fragment;
        Intent intent = new Intent(hostFragment.requireContext(), UserPhotoActivity.class);
        // The photo id reaches UserPhotoActivity as the int extra user_photo_id, the same key
        // NotificationActionHandler.openUserPhoto uses.
        intent.putExtra("user_photo_id", i);
        hostFragment.startActivity(intent);
    }

    @Override
    public final void onUserPostCommentsOpened(UserPost userPost) {
        CommonUtils.checkParameterNotNull(userPost, "userPost");
        // This callback deletes the post with this id; no comments dialog is opened here.
        int userPostId = userPost.getUserPostId();
        int defaultFlag = FeedFragment.DEFAULT_FLAG;
        FeedFragment feedFragment = this.fragment;
        // The outcome is handled by DeleteUserPostResultHandler when the LiveData emits.
        LiveData liveData = feedFragment.getViewModel().deleteUserPost(userPostId);
        LifecycleOwner u = feedFragment.getViewLifecycleOwner();
        DeleteUserPostResultHandler callback = new DeleteUserPostResultHandler(feedFragment);
        liveData.observe(u, new FunctionObserver(12, (Function1) callback));
    }

    @Override
    public final void onUserPostImageClicked(UserPost userPost, int i) {
        CommonUtils.checkParameterNotNull(userPost, "userPost");
        int userPostId = userPost.getUserPostId();
        int defaultFlag = FeedFragment.DEFAULT_FLAG;
        FeedFragment feedFragment = this.fragment;
        // Reports the post, passing i through unchanged as the second argument of reportUserPost;
        // ReportUserPostResultHandler receives the outcome.
        LiveData liveData = feedFragment.getViewModel().reportUserPost(userPostId, i);
        LifecycleOwner u = feedFragment.getViewLifecycleOwner();
        ReportUserPostResultHandler callback = new ReportUserPostResultHandler(feedFragment);
        liveData.observe(u, new FunctionObserver(12, (Function1) callback));
    }

    @Override
    public final void onUserPostLiked(UserPost userPost) {
        CommonUtils.checkParameterNotNull(userPost, "userPost");
        int defaultFlag = FeedFragment.DEFAULT_FLAG;
        FeedFragment feedFragment = this.fragment;
        feedFragment.getClass();
        // Opens this post's comments dialog on the parent fragment manager with a new
        // FeedCommentListener, so comment events in the dialog change this feed's comment counts.
        new UserPostCommentsDialog(userPost.getUserPostId(), null, false, new FeedCommentListener(feedFragment)).show(feedFragment.getParentFragmentManager(), "USER_POST_COMMENTS_DG");
    }

    @Override
    public final void onUserPostSelected(UserPost userPost) {
        CommonUtils.checkParameterNotNull(userPost, "userPost");
        int liked = userPost.isLiked();
        FeedFragment feedFragment = this.fragment;
        // isLiked() returns an int; only exactly 1 counts as liked and leads to removing the like,
        // while any other value, such as 0, creates one.
        if (liked == 1) {
            int userPostId = userPost.getUserPostId();
            int defaultFlag = FeedFragment.DEFAULT_FLAG;
            LiveData liveData = feedFragment.getViewModel().deleteUserPostLike(userPostId);
            LifecycleOwner u = feedFragment.getViewLifecycleOwner();
            DeleteUserPostLikeResultHandler callback = new DeleteUserPostLikeResultHandler(feedFragment);
            liveData.observe(u, new FunctionObserver(12, (Function1) callback));
        } else {
            int userPostId = userPost.getUserPostId();
            int defaultFlag = FeedFragment.DEFAULT_FLAG;
            LiveData liveData = feedFragment.getViewModel().createUserPostLike(userPostId);
            LifecycleOwner u = feedFragment.getViewLifecycleOwner();
            // Only the like-creation handler is given the post id; the delete handler is built
            // from the fragment alone.
            CreateUserPostLikeResultHandler callback = new CreateUserPostLikeResultHandler(feedFragment, userPostId);
            liveData.observe(u, new FunctionObserver(12, (Function1) callback));
        }
    }
}
