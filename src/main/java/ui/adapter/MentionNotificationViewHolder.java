/*
 * Binds a mention notification into a card. bind first lets AppHelper.bindNotification fill the
 * shared notification base from the Notification. It then overwrites the main text with a message
 * that the user mentioned you in a post and hides the secondary text view. Last, it gives the card
 * a click listener that carries action code 14, this holder and the notification. The listener
 * passed to the constructor is kept only through a WeakReference, so the holder does not keep it
 * reachable.
 */
package ui.adapter;

import android.content.Context;

import com.google.android.gms.internal.ads.hp;
import com.google.android.gms.internal.mlkit_translate.w9_2;
import com.google.android.material.card.MaterialCardView;
import com.hendraanggrian.appcompat.widget.SocialTextView;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.notification.Notification;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.fragment.NotificationActionHandler;
import app.events.AppHelper;
import app.ui.feedback.ActionClickListener;

import java.lang.ref.WeakReference;

public final class MentionNotificationViewHolder extends NotificationHolder {

    public final WeakReference listenerRef;
    public final w9_2 binding;

    public MentionNotificationViewHolder(w9_2 binding, NotificationActionHandler listener) {
        super((MaterialCardView) binding.W);
        CommonUtils.checkParameterNotNull(listener, "listener");
        CommonUtils.checkNamedNotNull((MaterialCardView) binding.W, "binding.root");
        this.binding = binding;
        this.listenerRef = new WeakReference<NotificationActionHandler>(listener);
    }

    @Override
    public final void bind(Context context, Notification notification) {
        CommonUtils.checkParameterNotNull(context, "context");
        CommonUtils.checkParameterNotNull(notification, "notification");
        hp notificationBase = (hp) this.binding.X;
        CommonUtils.checkNamedNotNull(notificationBase, "binding.notificationBase");
        AppHelper.bindNotification(context, notification, notificationBase);
        ((SocialTextView) ((hp) this.binding.X).e0).setText(
                context.getResources().getString(R.string.user_mentioned_you_in_post, notification.getUsername())
        );
        SocialTextView view = (SocialTextView) ((hp) this.binding.X).a0;
        CommonUtils.checkNamedNotNull(view, "binding.notificationBase…ificationBaseTextTextView");
        // 8 is View.GONE, so the secondary text takes no space in the layout.
        view.setVisibility(8);
        ((MaterialCardView) this.binding.W).setOnClickListener(new ActionClickListener(14, this, notification));
    }

    public static final int UNSET = 0;
}
