package com.talnofen.vanillapp.view.fragment;

import androidx.fragment.app.j1_2;

import com.talnofen.vanillapp.model.user.post.UserPostComment;
import com.talnofen.vanillapp.view.activity.FunctionObserver;
import com.talnofen.vanillapp.view.dialogfragment.UserPostCommentListener;

import ui.adapter.FeedAdapter;

/**
 * Keeps feed comment counts in step with a comments dialog by applying +1 or -1 to the comment's
 * post.
 */
public final class FeedCommentListener implements UserPostCommentListener {
    public final FeedFragment fragment;

    public FeedCommentListener(FeedFragment feedFragment) {
        this.fragment = feedFragment;
    }

    @Override
    public void onCommentAdded(UserPostComment userPostComment) {
        FeedAdapter feedAdapter = this.fragment.feedAdapter;
        if (feedAdapter != null) {
            // A null comment sends post id 0 to updateCommentCount.
            feedAdapter.updateCommentCount(userPostComment != null ? userPostComment.getUserPostId() : 0, 1);
        }
    }

    @Override
    public void onCommentDeleted(UserPostComment userPostComment) {
        FeedAdapter feedAdapter = this.fragment.feedAdapter;
        if (feedAdapter != null) {
            feedAdapter.updateCommentCount(userPostComment != null ? userPostComment.getUserPostId() : 0, -1);
        }
    }

    /**
     * Creates a post through the view model. The result is handled by
     * FeedFragment$createUserPost$1 once the LiveData emits.
     */
    public void createUserPost(String str, boolean z) {
        int defaultFlag = FeedFragment.DEFAULT_FLAG;
        FeedFragment feedFragment = this.fragment;
        androidx.lifecycle.c0_2 liveData = feedFragment.getViewModel().createUserPost(str, z);
        j1_2 u = feedFragment.u();
        FeedFragment$createUserPost$1 callback = new FeedFragment$createUserPost$1(feedFragment);
        liveData.d(u, new FunctionObserver(12, callback));
    }
}
