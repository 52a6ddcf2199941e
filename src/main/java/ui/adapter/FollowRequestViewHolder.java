/*
 * Shows an incoming follow request with two buttons and reports a press to the
 * NotificationActionHandler. bind fills the shared notification base and resets both buttons to
 * enabled and fully opaque. It then sets the request message and attaches a
 * TranslationActionListener to each button: type 0 on binding.Z and type 1 on binding.Y. A press
 * calls disableButtons and then asks the handler, read through the weak listener field, to delete
 * or act on the notification. Once that handler has been collected, a press only disables the
 * buttons.
 */
package ui.adapter;

import app.ui.NotificationFollowRequestBinding;

import app.events.AppHelper;

import com.google.android.gms.internal.ads.hp;
import com.talnofen.vanillapp.view.fragment.NotificationActionHandler;

public final class FollowRequestViewHolder extends NotificationHolder {
	public final NotificationFollowRequestBinding binding;
	/**
	 * TranslationActionListener reads this at click time. get() returns null once the handler has
	 * been garbage-collected, and the listener then skips the callback.
	 */
	public final java.lang.ref.WeakReference listener;

	public FollowRequestViewHolder(NotificationFollowRequestBinding binding, NotificationActionHandler listener) {
		super(binding.m());
		com.talnofen.vanillapp.util.CommonUtils.checkParameterNotNull(listener, "listener");
		com.talnofen.vanillapp.util.CommonUtils.checkNamedNotNull(binding.m(), "binding.root");
		this.binding = binding;
		this.listener = new java.lang.ref.WeakReference(listener);
	}

	@Override
	public final void bind(android.content.Context context, com.talnofen.vanillapp.model.notification.Notification notification) {
		com.talnofen.vanillapp.util.CommonUtils.checkParameterNotNull(context, "context");
		com.talnofen.vanillapp.util.CommonUtils.checkParameterNotNull(notification, "notification");
		NotificationFollowRequestBinding binding = this.binding;
		AppHelper.bindNotification(context, notification, (hp) binding.b0);
		// RecyclerView reuses holders, so a holder whose buttons were disabled by an earlier press
		// would show them greyed out for the next request; resetting enabled and alpha here undoes
		// disableButtons.
		com.google.android.material.button.MaterialButton materialButton = (com.google.android.material.button.MaterialButton) binding.Z;
		materialButton.setEnabled(true);
		com.google.android.material.button.MaterialButton materialButton2 = (com.google.android.material.button.MaterialButton) binding.Z;
		materialButton2.setAlpha(1.0f);
		com.google.android.material.button.MaterialButton materialButton3 = (com.google.android.material.button.MaterialButton) binding.Y;
		materialButton3.setEnabled(true);
		com.google.android.material.button.MaterialButton materialButton4 = (com.google.android.material.button.MaterialButton) binding.Y;
		materialButton4.setAlpha(1.0f);
		com.hendraanggrian.appcompat.widget.SocialTextView socialTextView = (com.hendraanggrian.appcompat.widget.SocialTextView) ((hp) binding.b0).e0;
		java.lang.String string = context.getResources().getString(com.talnofen.vanillapp.R.string.user_sent_you_follow_request, notification.getUsername());
		socialTextView.setText(string);
		// In TranslationActionListener, type 0 routes to handleNotificationDelete and type 1
		// routes to handleNotificationAction.
		com.google.android.material.button.MaterialButton materialButton5 = (com.google.android.material.button.MaterialButton) binding.Z;
		TranslationActionListener translationActionListener = new TranslationActionListener(this, notification, 0);
		materialButton5.setOnClickListener(translationActionListener);
		com.google.android.material.button.MaterialButton materialButton6 = (com.google.android.material.button.MaterialButton) binding.Y;
		TranslationActionListener translationActionListener2 = new TranslationActionListener(this, notification, 1);
		materialButton6.setOnClickListener(translationActionListener2);
	}

	/**
	 * TranslationActionListener calls this before the handler runs. A disabled button receives no
	 * further clicks, so a second tap cannot send the request twice, and half alpha marks both
	 * buttons inactive until the next bind.
	 */
	public final void disableButtons() {
		NotificationFollowRequestBinding binding = this.binding;
		com.google.android.material.button.MaterialButton materialButton = (com.google.android.material.button.MaterialButton) binding.Z;
		materialButton.setEnabled(false);
		com.google.android.material.button.MaterialButton materialButton2 = (com.google.android.material.button.MaterialButton) binding.Z;
		materialButton2.setAlpha(0.5f);
		com.google.android.material.button.MaterialButton materialButton3 = (com.google.android.material.button.MaterialButton) binding.Y;
		materialButton3.setEnabled(false);
		com.google.android.material.button.MaterialButton materialButton4 = (com.google.android.material.button.MaterialButton) binding.Y;
		materialButton4.setAlpha(0.5f);
	}
}
