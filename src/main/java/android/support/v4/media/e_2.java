package android.support.v4.media;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import xyz.schwaab.avvylib.AvatarView;

/**
 * Binding of one conversation_object_layout row: d the date, e the last message, f the new-message
 * icon, g the partner's photo, h the reply icon and i the username. e() is the row's root.
 */
public final class e_2 {
    public final int kind;
    public final MaterialCardView root;
    public final MaterialCardView card;
    public final TextView d;
    public final TextView e;
    public final View f;
    public final AvatarView g;
    public final ImageView h;
    public final TextView i;

    public e_2(MaterialCardView root, MaterialCardView card, TextView dateTextView, TextView lastMessageTextView,
               View newMessageIcon, AvatarView profilePhotoImageView, ImageView replyImageView,
               TextView usernameTextView, int kind) {
        this.kind = kind;
        this.root = root;
        this.card = card;
        this.d = dateTextView;
        this.e = lastMessageTextView;
        this.f = newMessageIcon;
        this.g = profilePhotoImageView;
        this.h = replyImageView;
        this.i = usernameTextView;
    }

    public MaterialCardView e() {
        return root;
    }
}
