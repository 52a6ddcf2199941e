/*
 * Binds one entry of the story row from an inflated view: its card, preview image, avatar and
 * username. bind resolves each child through require, which throws with the resource name for the
 * first one absent. The constructor stores the results.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import xyz.schwaab.avvylib.AvatarView;

/**
 * Binding of user_story_layout, one entry of the story row: the preview card, the avatar and the
 * username.
 */
public final class StoryItemBinding {
    public final View root;
    public final MaterialCardView storyCard;
    public final ImageView previewImageView;
    public final AvatarView userAvatar;
    public final TextView usernameTextView;

    public StoryItemBinding(View root, MaterialCardView storyCard, ImageView previewImageView,
            AvatarView userAvatar, TextView usernameTextView) {
        this.root = root;
        this.storyCard = storyCard;
        this.previewImageView = previewImageView;
        this.userAvatar = userAvatar;
        this.usernameTextView = usernameTextView;
    }

    public View getRoot() {
        return root;
    }

    public static StoryItemBinding bind(View view) {
        // Java evaluates arguments left to right, so views are required in the order card,
        // preview, avatar, username, and the first missing one in that order is reported. The root
        // is kept as a plain View with no cast, so any root type is accepted.
        return new StoryItemBinding(view,
                require(view, com.talnofen.vanillapp.R.id.storyCard),
                require(view, com.talnofen.vanillapp.R.id.previewImageView),
                require(view, com.talnofen.vanillapp.R.id.userAvatar),
                require(view, com.talnofen.vanillapp.R.id.usernameTextView));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
