/*
 * Fills a notification card for a comment on the user's post. AppHelper.bindNotification first
 * fills the shared base layout. The code then sets a headline formatted with the commenter's name
 * and the comment text, shows the text container, and sends clicks on the card to an
 * ActionClickListener with action code 12. The handler is held through a WeakReference and is
 * never read in this class.
 */
package ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.google.android.gms.internal.ads.hp;
import com.google.android.gms.internal.mlkit_common.s5_2;
import com.google.android.gms.internal.mlkit_translate.w9_2;
import com.google.android.material.card.MaterialCardView;
import com.hendraanggrian.appcompat.widget.SocialTextView;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.notification.Notification;
import com.talnofen.vanillapp.model.user.post.UserPostComment;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.fragment.NotificationActionHandler;

import app.events.AppHelper;
import app.ui.feedback.ActionClickListener;

import java.lang.ref.WeakReference;

public final class CommentNotificationViewHolder extends NotificationHolder {
    public static final int viewType = 0;
    public final w9_2 binding;
    public final WeakReference listenerRef;

    public CommentNotificationViewHolder(w9_2 binding, NotificationActionHandler listener) {
        // The card root becomes the holder's item view.
        super((MaterialCardView) binding.W);
        CommonUtils.checkParameterNotNull(listener, "listener");
        this.binding = binding;
        // Because the reference is weak, the holder does not keep the handler reachable.
        this.listenerRef = new WeakReference(listener);
    }

    @Override
    public void bind(Context context, Notification notification) {
        CommonUtils.checkParameterNotNull(context, "context");
        CommonUtils.checkParameterNotNull(notification, "notification");
        w9_2 binding = this.binding;
        hp notificationBase = (hp)binding.X;
        CommonUtils.checkNamedNotNull(notificationBase, "binding.notificationBase");
        // Fills the common parts of the base layout before the comment-specific views below are
        // set.
        AppHelper.bindNotification(context, notification, notificationBase);

        Resources resources = context.getResources();
        Object[] formatArgs = new Object[1];
        formatArgs[0] = notification.getUsername();
        // The username is the only format argument of the headline string.
        String format = resources.getString(R.string.user_commented_on_your_post, formatArgs);
        ((SocialTextView)((hp)binding.X).e0).setText(format);

        SocialTextView socialTextView = (SocialTextView)((hp)binding.X).a0;
        UserPostComment comment = notification.getUserPostComment();
        // With no attached comment, the text stays null and the text view is cleared.
        String text = null;
        if (comment != null) {
            text = comment.getComment();
        }
        socialTextView.setText(text);
        s5_2.b(socialTextView);

        View container = (MaterialCardView)((hp)binding.X).Z;
        CommonUtils.checkNamedNotNull(container, "binding.notificationBase…ficationBaseTextContainer");
        // 0 is View.VISIBLE. The comment container is shown here, while the like holder sets it to
        // gone.
        container.setVisibility(0);

        ((MaterialCardView)binding.W).setOnClickListener(new ActionClickListener(12, this, notification));
    }
}
