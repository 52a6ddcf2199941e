/*
 * Binds one accepted-follow-request notification into a card row. bind first hands the
 * notification and binding.base to AppHelper.bindNotification. It then overwrites the
 * SocialTextView at binding.base.e0 with the formatted message and makes the whole card open a
 * ProfileClickListener of type 0. Each bind sets a new listener, so a recycled card never keeps
 * the previous row's listener.
 */
package ui.adapter;

import app.events.AppHelper;
import app.ui.NotificationFollowBinding;

/**
 * Row for an accepted follow request. Its item view is binding.card, even though the null check
 * labels it "binding.card".
 */
public final class ApprovedFollowViewHolder extends NotificationHolder {
	public final NotificationFollowBinding binding;

	public ApprovedFollowViewHolder(NotificationFollowBinding binding, com.talnofen.vanillapp.view.fragment.NotificationActionHandler listener) {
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
		// This runs before the text is set below, so the message written here is the one left in
		// the view.
		AppHelper.bindNotification(context, notification, binding.base);
		com.hendraanggrian.appcompat.widget.SocialTextView socialTextView = (com.hendraanggrian.appcompat.widget.SocialTextView) binding.base.e0;
		java.lang.String string = context.getResources().getString(com.talnofen.vanillapp.R.string.user_approved_your_follow_request, notification.getUsername());
		socialTextView.setText(string);
		ProfileClickListener profileClickListener = new ProfileClickListener(context, notification, 0);
		binding.card.setOnClickListener(profileClickListener);
	}
}
