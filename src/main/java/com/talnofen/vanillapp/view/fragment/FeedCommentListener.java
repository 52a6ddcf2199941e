/*
 * Passes comment events from a UserPostCommentsDialog on to FeedFragment's feedAdapter as comment
 * count changes, and creates posts through the fragment's view model. FeedPostListener builds a
 * new one for each comments dialog it opens.
 */
package com.talnofen.vanillapp.view.fragment;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.talnofen.vanillapp.model.user.post.UserPostComment;
import com.talnofen.vanillapp.view.activity.FunctionObserver;
import com.talnofen.vanillapp.view.dialogfragment.UserPostCommentListener;

import ui.adapter.FeedAdapter;

import kotlin.jvm.functions.Function1;

public final class FeedCommentListener implements UserPostCommentListener {
    public final FeedFragment fragment;

    public FeedCommentListener(FeedFragment feedFragment) {
        this.fragment = feedFragment;
    }

    @Override
    public void onCommentClicked(UserPostComment userPostComment) {
        FeedAdapter feedAdapter = this.fragment.feedAdapter;
        if (feedAdapter != null) {
            // Adds one to the count for the comment's post; a null comment targets post id 0, and
            // a null feedAdapter skips the update.
            feedAdapter.updateCommentCount(userPostComment != null ? userPostComment.getUserPostId() : 0, 1);
        }
    }

    @Override
    public void onCommentLongClicked(UserPostComment userPostComment) {
        FeedAdapter feedAdapter = this.fragment.feedAdapter;
        if (feedAdapter != null) {
            // Subtracts one from the count of the comment's post, with the same null handling as
            // the click case.
            feedAdapter.updateCommentCount(userPostComment != null ? userPostComment.getUserPostId() : 0, -1);
        }
    }

    /**
     * Creates a post through the view model. The result is handled by
     * CreateUserPostResultHandler once the LiveData emits.
     */
    public void createUserPost(String str, boolean z) {
        int defaultFlag = FeedFragment.DEFAULT_FLAG;
        FeedFragment feedFragment = this.fragment;
        LiveData liveData = feedFragment.getViewModel().createUserPost(str, z);
        LifecycleOwner u = feedFragment.getViewLifecycleOwner();
        CreateUserPostResultHandler callback = new CreateUserPostResultHandler(feedFragment);
        // The view lifecycle owner ties the observer to the fragment's view, so LiveData stops
        // delivering results once that view is destroyed.
        liveData.observe(u, new FunctionObserver(12, (Function1) callback));
    }
}
