/*
 * Holds the four views of one follow-list row as given, without null checks; the fields are final,
 * so the views cannot be swapped after construction.
 */
package follow;

import android.widget.RelativeLayout;
import android.widget.TextView;

import xyz.schwaab.avvylib.AvatarView;

/**
 * View binding of layout follow_list_object_layout, one row of a followers or followings list.
 */
public final class FollowListItemBinding {
    public final RelativeLayout root;
    public final AvatarView profilePhotoImageView;
    public final RelativeLayout followListObjectLayout;
    public final TextView usernameTextView;

    /**
     * Both layouts are RelativeLayouts, so passing root and followListObjectLayout in swapped
     * order still compiles.
     */
    public FollowListItemBinding(RelativeLayout root, AvatarView profilePhotoImageView, RelativeLayout followListObjectLayout, TextView usernameTextView) {
        this.root = root;
        this.profilePhotoImageView = profilePhotoImageView;
        this.followListObjectLayout = followListObjectLayout;
        this.usernameTextView = usernameTextView;
    }
}
