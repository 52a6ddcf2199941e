package ui.adapter;

import com.talnofen.vanillapp.model.feed.Feed;
import com.talnofen.vanillapp.model.user.post.UserPost;

/**
 * Callbacks for feed rows. Several names do not say what the row asks for, so each is described
 * by the action it stands for: onUserPhotoChanged receives 0 when the feed item has no photo.
 */
public interface FeedActionListener {
    /** Show the original text of the feed again. */
    void onFeedSelected(Feed feed);

    /** Translate the feed's text. */
    void onFeedTranslateRequested(Feed feed);

    /** Find out whether the feed's text can be translated. */
    void onFeedHidden(Feed feed);

    /** Like the post, or unlike it when it is liked. */
    void onUserPostSelected(UserPost post);

    /** Delete the post, once the user confirmed it. */
    void onUserPostCommentsOpened(UserPost post);

    /** Open the post's comments. */
    void onUserPostLiked(UserPost post);

    /** Report the post with the chosen report type (1 abusive, 2 sexual content, 3 other). */
    void onUserPostImageClicked(UserPost post, int reportType);

    /** Open a user photo. */
    void onUserPhotoChanged(int photoId);

    /** Open the posts of a hashtag. */
    void onSearchQueryChanged(String hashtag);
}
