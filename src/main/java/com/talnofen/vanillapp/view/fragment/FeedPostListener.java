package com.talnofen.vanillapp.view.fragment;

import android.content.Intent;

import androidx.fragment.app.a0_2;
import androidx.fragment.app.j1_2;

import com.google.android.gms.internal.firebase_auth_api.g7_2;
import com.talnofen.vanillapp.model.feed.Feed;
import com.talnofen.vanillapp.model.user.post.UserPost;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.activity.FunctionObserver;
import com.talnofen.vanillapp.view.activity.UserPhotoActivity;
import com.talnofen.vanillapp.view.dialogfragment.UserPostCommentsDialog;
import com.talnofen.vanillapp.view.dialogfragment.UserPostsDialog;
import com.talnofen.vanillapp.viewmodel.CoroutineUtils;

import ui.adapter.FeedActionListener;
import ui.adapter.TranslatableAdapter;

/**
 * Connects feed adapter callbacks to FeedFragment. Translation work is launched through
 * CoroutineUtils, and post changes go through view-model LiveData observed with u() as the owner.
 */
public final class FeedPostListener implements FeedActionListener {
    public final FeedFragment fragment;

    public FeedPostListener(FeedFragment feedFragment) {
        this.fragment = feedFragment;
    }

    @Override
    public final void onCheckFeedTranslatable(Feed feed) {
        int defaultFlag = FeedFragment.DEFAULT_FLAG;
        FeedFragment feedFragment = this.fragment;
        CoroutineUtils.launch(g7_2.k(feedFragment.getViewModel()), null, null,
                new FeedFragment$checkIfMessageTranslatable$1(feedFragment, feed, null), 3);
    }

    @Override
    public final void onFeedSelected(Feed feed) {
        TranslatableAdapter translatableAdapter = this.fragment.feedAdapter;
        if (translatableAdapter != null) {
            // Shows the original for this feed id; does nothing while feedAdapter is null.
            translatableAdapter.showOriginal(feed.getId());
        }
    }

    @Override
    public final void onFeedTranslateRequested(Feed feed) {
        int defaultFlag = FeedFragment.DEFAULT_FLAG;
        FeedFragment feedFragment = this.fragment;
        CoroutineUtils.launch(g7_2.k(feedFragment.getViewModel()), null, null,
                new FeedFragment$translateMessage$1(feedFragment, feed, null), 3);
    }

    @Override
    public final void onHashtagClicked(String hashtag) {
        CommonUtils.checkParameterNotNull(hashtag, "hashtag");
        // Only the hashtag is supplied; the first two dialog arguments stay null.
        new UserPostsDialog(null, null, hashtag).j0(this.fragment.q(), "USER_POSTS_DG");
    }

    @Override
    public final void onUserPhotoClicked(int i) {
        a0_2 hostFragment = this.fragment;
        Intent intent = new Intent(hostFragment.W(), UserPhotoActivity.class);
        intent.putExtra("user_photo_id", i);
        hostFragment.c0(intent);
    }

    @Override
    public final void onUserPostDeleteRequested(UserPost userPost) {
        CommonUtils.checkParameterNotNull(userPost, "userPost");
        int userPostId = userPost.getUserPostId();
        int defaultFlag = FeedFragment.DEFAULT_FLAG;
        FeedFragment feedFragment = this.fragment;
        // The outcome is handled by FeedFragment$deleteUserPost$1 when the LiveData emits.
        androidx.lifecycle.c0_2 liveData = feedFragment.getViewModel().deleteUserPost(userPostId);
        j1_2 u = feedFragment.u();
        FeedFragment$deleteUserPost$1 callback = new FeedFragment$deleteUserPost$1(feedFragment);
        liveData.d(u, new FunctionObserver(12, callback));
    }

    @Override
    public final void onUserPostReported(UserPost userPost, int i) {
        CommonUtils.checkParameterNotNull(userPost, "userPost");
        int userPostId = userPost.getUserPostId();
        int defaultFlag = FeedFragment.DEFAULT_FLAG;
        FeedFragment feedFragment = this.fragment;
        // The report reason i is forwarded unchanged along with the post id.
        androidx.lifecycle.c0_2 liveData = feedFragment.getViewModel().reportUserPost(userPostId, i);
        j1_2 u = feedFragment.u();
        FeedFragment$reportUserPost$1 callback = new FeedFragment$reportUserPost$1(feedFragment);
        liveData.d(u, new FunctionObserver(12, callback));
    }

    @Override
    public final void onUserPostCommentsOpened(UserPost userPost) {
        CommonUtils.checkParameterNotNull(userPost, "userPost");
        int defaultFlag = FeedFragment.DEFAULT_FLAG;
        FeedFragment feedFragment = this.fragment;
        feedFragment.getClass();
        // Comments opened from the feed get a FeedCommentListener, so added or deleted comments
        // update the feed's counts.
        new UserPostCommentsDialog(userPost.getUserPostId(), null, false, new FeedCommentListener(feedFragment)).j0(feedFragment.q(), "USER_POST_COMMENTS_DG");
    }

    @Override
    public final void onUserPostLiked(UserPost userPost) {
        CommonUtils.checkParameterNotNull(userPost, "userPost");
        // isLiked returns an int. Only 1 counts as liked, so any other value, including 0, creates
        // a like.
        int liked = userPost.isLiked();
        FeedFragment feedFragment = this.fragment;
        if (liked == 1) {
            int userPostId = userPost.getUserPostId();
            int defaultFlag = FeedFragment.DEFAULT_FLAG;
            androidx.lifecycle.c0_2 liveData = feedFragment.getViewModel().deleteUserPostLike(userPostId);
            j1_2 u = feedFragment.u();
            FeedFragment$deleteUserPostLike$1 callback = new FeedFragment$deleteUserPostLike$1(feedFragment);
            liveData.d(u, new FunctionObserver(12, callback));
        } else {
            int userPostId = userPost.getUserPostId();
            int defaultFlag = FeedFragment.DEFAULT_FLAG;
            androidx.lifecycle.c0_2 liveData = feedFragment.getViewModel().createUserPostLike(userPostId);
            j1_2 u = feedFragment.u();
            // Only the create callback receives the post id; the delete callback gets just the
            // fragment.
            FeedFragment$createUserPostLike$1 callback = new FeedFragment$createUserPostLike$1(feedFragment, userPostId);
            liveData.d(u, new FunctionObserver(12, callback));
        }
    }
}
