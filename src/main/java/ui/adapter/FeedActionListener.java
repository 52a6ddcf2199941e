package ui.adapter;

import com.talnofen.vanillapp.model.feed.Feed;
import com.talnofen.vanillapp.model.user.post.UserPost;

/**
 * Callbacks for feed rows. onPhotoClick receives 0 when the feed item has no photo.
 */
public interface FeedActionListener {
    void onFeedClick(Feed feed);

    void onPostClick(UserPost post);

    void onPostUserClick(UserPost post);

    void onLinkClick(String text);

    void onTranslateClick(Feed feed);

    void onPhotoClick(int photoId);

    void onPostPhotoClick(UserPost post, int position);

    void onFeedUserClick(Feed feed);

    void onPostOptionsClick(UserPost post);
}
