/*
 * Renders a notification saying that someone commented on the user's photo. The shared
 * notification layout inside the binding is filled by AppHelper.bindNotification and then given
 * the commenter's name, the comment text and a rounded thumbnail of the photo. Tapping the card
 * sends code 9 with this holder and the notification to an ActionClickListener. The handler is
 * kept only through a WeakReference.
 */
package ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.events.AppHelper;
import app.ui.feedback.ActionClickListener;
import com.google.android.gms.internal.ads.hp;
import com.google.android.gms.internal.mlkit_common.s5_2;
import com.google.android.gms.internal.mlkit_translate.w9_2;
import com.google.android.material.card.MaterialCardView;
import com.hendraanggrian.appcompat.widget.SocialTextView;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.notification.Notification;
import com.talnofen.vanillapp.model.user.photo.comment.UserPhotoComment;
import com.talnofen.vanillapp.view.fragment.NotificationActionHandler;

import java.lang.ref.WeakReference;

public final class UserPhotoCommentViewHolder extends NotificationHolder {
    /**
     * Assigned 0 in the static block below.
     */
    public static final int DEFAULT_VIEW_TYPE;
    public final w9_2 binding;
    /**
     * The WeakReference does not keep the handler from being garbage collected while this holder
     * is alive.
     */
    public final WeakReference listener;

    static {
        DEFAULT_VIEW_TYPE = 0;
    }

    public UserPhotoCommentViewHolder(w9_2 binding, NotificationActionHandler listener) {
        // The MaterialCardView in binding.W is the item view and also receives the tap listener.
        super((MaterialCardView) binding.W);
        this.binding = binding;
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public final void bind(Context context, Notification notification) {
        w9_2 binding = this.binding;
        hp notificationBase = (hp) binding.X;
        // The shared binding runs before the overrides that follow, so their title and text win.
        AppHelper.bindNotification(context, notification, notificationBase);
        ((SocialTextView) ((hp) binding.X).e0)
                .setText(context.getResources()
                .getString(R.string.user_commented_on_your_photo, notification.getUsername()));
        SocialTextView secondaryTextView = (SocialTextView) ((hp) binding.X).a0;
        UserPhotoComment userPhotoComment = notification.getUserPhotoComment();
        // With no comment object, setText(null) leaves the secondary line empty.
        secondaryTextView.setText(userPhotoComment != null ? userPhotoComment.getComment() : null);
        s5_2.b(secondaryTextView);
        View textContainer = (MaterialCardView) ((hp) binding.X).Z;
        textContainer.setVisibility(View.VISIBLE);
        AppCompatImageView photoImageView = (AppCompatImageView) binding.Y;
        UserPhotoComment photoComment = notification.getUserPhotoComment();
        // The thumbnail URL is null when the notification carries no comment. The card's click
        // listener is set after everything else has been bound.
        AppHelper.loadRoundedImage(context, photoImageView, photoComment != null ? photoComment.getPhotoURL() : null);
        ((MaterialCardView) binding.W).setOnClickListener(new ActionClickListener(9, this, notification));
    }
}
