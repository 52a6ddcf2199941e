/*
 * Sends a click on a feed row to the FeedActionListener held by its PostHolder, picking the
 * callback from the action code fixed at construction. Action 0 calls onFeedTranslateRequested and
 * 1 calls onFeedSelected. Action 2 passes the photo ID of the feed's photo like to
 * onUserPhotoChanged, and any other value passes the photo ID of its photo comment.
 */
package ui.adapter;

import android.view.View;

import com.talnofen.vanillapp.model.feed.Feed;
import com.talnofen.vanillapp.model.user.photo.comment.UserPhotoComment;
import com.talnofen.vanillapp.model.user.photo.like.UserPhotoLike;
import com.talnofen.vanillapp.util.CommonUtils;

public final class FeedClickListener implements View.OnClickListener {
    public final int action;
    public final Feed feed;
    public final PostHolder holder;

    public FeedClickListener(Feed feed, PostHolder holder) {
        // The two-argument constructor always uses action 0, the translate path.
        action = 0;
        this.feed = feed;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int i = action;
        // Sent as the photo ID when the feed has no like or comment object, so listeners receive 0
        // rather than a null.
        int noPhotoId = 0;
        PostHolder holder = this.holder;
        Feed feed = this.feed;
        switch (i) {
            case 0:
                CommonUtils.checkParameterNotNull(feed, "$feed");
                CommonUtils.checkParameterNotNull(holder, "this$0");
                // A click while the feed is already translating is dropped, so repeated taps do
                // not start a second request.
                if (!feed.isTranslating()) {
                    // The holder's listener may no longer be available; each branch then does
                    // nothing.
                    FeedActionListener listener = (FeedActionListener) holder.listener.get();
                    if (listener != null) {
                        listener.onFeedTranslateRequested(feed);
                    }
                }
                return;
            case 1:
                {
                    CommonUtils.checkParameterNotNull(holder, "this$0");
                    CommonUtils.checkParameterNotNull(feed, "$feed");
                    FeedActionListener listener = (FeedActionListener) holder.listener.get();
                    if (listener != null) {
                        listener.onFeedSelected(feed);
                    }
                    return;
                }
            case 2:
                {
                    CommonUtils.checkParameterNotNull(holder, "this$0");
                    CommonUtils.checkParameterNotNull(feed, "$feed");
                    FeedActionListener listener = (FeedActionListener) holder.listener.get();
                    if (listener != null) {
                        UserPhotoLike userPhotoLike = feed.getUserPhotoLike();
                        listener.onUserPhotoChanged(userPhotoLike != null ? userPhotoLike.getUserPhotoId() : noPhotoId);
                    }
                    return;
                }
            // Any code other than 0, 1 or 2 lands here, so action 3 and action 7 both read the
            // feed's photo comment.
            default:
                {
                    CommonUtils.checkParameterNotNull(holder, "this$0");
                    CommonUtils.checkParameterNotNull(feed, "$feed");
                    FeedActionListener listener = (FeedActionListener) holder.listener.get();
                    if (listener != null) {
                        UserPhotoComment userPhotoComment = feed.getUserPhotoComment();
                        listener.onUserPhotoChanged(userPhotoComment != null ? userPhotoComment.getUserPhotoId() : noPhotoId);
                    }
                    return;
                }
        }
    }

    public FeedClickListener(PostHolder holder, Feed feed, int action) {
        this.action = action;
        this.holder = holder;
        this.feed = feed;
    }
}
