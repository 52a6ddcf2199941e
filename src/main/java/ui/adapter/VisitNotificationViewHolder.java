/*
 * Binds a profile-visit notification. bind lets AppHelper.bindNotification fill the shared base
 * views and replaces the main text with a message naming the visiting user. It then makes the
 * whole card open a ProfileClickListener built from the context, the notification and action code
 * 2.
 */
package ui.adapter;

import android.content.Context;

import com.google.android.gms.internal.ads.hp;
import com.hendraanggrian.appcompat.widget.SocialTextView;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.model.notification.Notification;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.fragment.NotificationActionHandler;
import app.events.AppHelper;
import app.ui.NotificationFollowBinding;

import java.lang.ref.WeakReference;

public final class VisitNotificationViewHolder extends NotificationHolder {
    public final NotificationFollowBinding binding;

    public static final int UNSET = 0;

    public VisitNotificationViewHolder(NotificationFollowBinding binding, NotificationActionHandler listener) {
        super(binding.card);
        CommonUtils.checkParameterNotNull(listener, "listener");
        CommonUtils.checkNamedNotNull(binding.card, "binding.card");
        this.binding = binding;
        new WeakReference<NotificationActionHandler>(listener);
    }

    @Override
    public final void bind(Context context, Notification notification) {
        CommonUtils.checkParameterNotNull(context, "context");
        CommonUtils.checkParameterNotNull(notification, "notification");
        NotificationFollowBinding binding = this.binding;
        hp notificationBase = binding.base;
        CommonUtils.checkNamedNotNull(notificationBase, "binding.base");
        AppHelper.bindNotification(context, notification, notificationBase);
        NotificationFollowBinding binding2 = this.binding;
        ((SocialTextView) binding2.base.e0).setText(
                context.getResources().getString(R.string.user_visited_your_profile, notification.getUsername())
        );
        // A new listener is set on each bind, so a recycled card always acts on the notification
        // it currently shows.
        ProfileClickListener action = new ProfileClickListener(context, notification, 2);
        binding2.card.setOnClickListener(action);
    }
}
