package app.bridge2;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import xyz.schwaab.avvylib.AvatarView;

/**
 * View binding of the main info block of fragment_my_profile: X email row, Y email text, Z premium
 * tag, a0 profile photo, b0 username, c0 username row.
 */
public final class MyProfileMainInfoBinding {
    public final RelativeLayout root;
    public final LinearLayout X;
    public final TextView Y;
    public final TextBinding Z;
    public final AvatarView a0;
    public final TextView b0;
    public final RelativeLayout c0;

    public MyProfileMainInfoBinding(RelativeLayout root, LinearLayout emailPrivateInfoContainer, TextView emailTextView,
            TextBinding premiumTagLayout, AvatarView userProfilePhotoImageView, TextView userUsernameTextView,
            RelativeLayout usernameContainer, int kind) {
        this.root = root;
        this.X = emailPrivateInfoContainer;
        this.Y = emailTextView;
        this.Z = premiumTagLayout;
        this.a0 = userProfilePhotoImageView;
        this.b0 = userUsernameTextView;
        this.c0 = usernameContainer;
    }
}
