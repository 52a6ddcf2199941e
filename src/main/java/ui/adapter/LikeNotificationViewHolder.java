/*
 * Fills a notification card for a like on the user's post. AppHelper.bindNotification first fills
 * the shared base layout, and the code then sets a headline formatted with the liker's name and
 * hides the text container. Clicks on the root card go to an ActionClickListener with action code
 * 13, this holder and the notification. The handler is kept only through a WeakReference.
 */
package ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.google.android.gms.internal.ads.hp;
import com.google.android.material.card.MaterialCardView;
import com.hendraanggrian.appcompat.widget.SocialTextView;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.notification.Notification;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.fragment.NotificationActionHandler;

import app.events.AppHelper;
import app.ui.feedback.ActionClickListener;

import java.lang.ref.WeakReference;

import databinding.NotificationPhotoBinding;

public final class LikeNotificationViewHolder extends NotificationHolder {
    public static final int viewType = 0;
    public final NotificationPhotoBinding binding;
    public final WeakReference listener;

    public LikeNotificationViewHolder(NotificationPhotoBinding binding, NotificationActionHandler listener) {
        super((MaterialCardView) binding.root);
        CommonUtils.checkParameterNotNull(listener, "listener");
        // This check runs after super has already cast and used the root.
        CommonUtils.checkNamedNotNull(binding.root, "binding.root");
        this.binding = binding;
        this.listener = new WeakReference(listener);
    }

    @Override
    public void bind(Context context, Notification notification) {
        CommonUtils.checkParameterNotNull(context, "context");
        CommonUtils.checkParameterNotNull(notification, "notification");
        NotificationPhotoBinding binding = this.binding;
        hp notificationBase = (hp)binding.notificationBase;
        CommonUtils.checkNamedNotNull(notificationBase, "binding.notificationBase");
        // Shared fields are filled before the like-specific headline is set.
        AppHelper.bindNotification(context, notification, notificationBase);

        Resources resources = context.getResources();
        Object[] formatArgs = new Object[1];
        formatArgs[0] = notification.getUsername();
        // The username is the only format argument.
        String text = resources.getString(R.string.user_liked_your_post, formatArgs);
        ((SocialTextView)((hp)binding.notificationBase).e0).setText(text);

        View listView = (MaterialCardView)((hp)binding.notificationBase).Z;
        CommonUtils.checkNamedNotNull(listView, "binding.notificationBase…ficationBaseTextContainer");
        // 8 is View.GONE, because a like has no text to show, whereas the comment holder makes the
        // same container visible.
        listView.setVisibility(8);

        ((MaterialCardView)binding.root).setOnClickListener(new ActionClickListener(13, this, notification));
    }
}
