/*
 * Binds a notification that someone started following the user. bind fills binding.base through
 * AppHelper.bindNotification and replaces the text in the SocialTextView at binding.base.e0 with
 * the started_following_you message. It then sets a ProfileClickListener of type 1 on the whole
 * card. It keeps no state between binds beyond the binding.
 */
package ui.adapter;

import app.events.AppHelper;
import app.ui.NotificationFollowBinding;

public final class StartedFollowingViewHolder extends NotificationHolder {
	public static final int viewType;
	public final NotificationFollowBinding binding;

	static {
		viewType = 0;
	}

	public StartedFollowingViewHolder(NotificationFollowBinding binding, com.talnofen.vanillapp.view.fragment.NotificationActionHandler listener) {
		// The item view is binding.card, which the null check labels "binding.card".
		super(binding.card);
		com.talnofen.vanillapp.util.CommonUtils.checkParameterNotNull(listener, "listener");
		com.talnofen.vanillapp.util.CommonUtils.checkNamedNotNull(binding.card, "binding.card");
		this.binding = binding;
		new java.lang.ref.WeakReference(listener);
	}

	@Override
	public final void bind(android.content.Context context, com.talnofen.vanillapp.model.notification.Notification notification) {
		com.talnofen.vanillapp.util.CommonUtils.checkParameterNotNull(context, "context");
		com.talnofen.vanillapp.util.CommonUtils.checkParameterNotNull(notification, "notification");
		final NotificationFollowBinding binding = this.binding;
		AppHelper.bindNotification(context, notification, binding.base);
		com.hendraanggrian.appcompat.widget.SocialTextView socialTextView = (com.hendraanggrian.appcompat.widget.SocialTextView) binding.base.e0;
		// The username fills the string's format argument; this write comes after
		// bindNotification, so it is the text that stays.
		java.lang.String string = context.getResources().getString(com.talnofen.vanillapp.R.string.started_following_you, notification.getUsername());
		socialTextView.setText(string);
		// A new listener is set on each bind, so a recycled card never opens the previous row's
		// profile.
		ProfileClickListener profileClickListener = new ProfileClickListener(context, notification, 1);
		binding.card.setOnClickListener(profileClickListener);
	}
}
