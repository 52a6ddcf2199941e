/*
 * Handles the two follow-request buttons of a FollowRequestViewHolder. Type 0 deletes the
 * notification and any other type acts on it. In both cases the holder's buttons are disabled
 * first, and then the handler that the holder keeps weakly is called with the notification's type
 * and the notification itself.
 */
package ui.adapter;

import android.view.View;

public final class TranslationActionListener implements View.OnClickListener {
	public final int type;
	public final com.talnofen.vanillapp.model.notification.Notification notification;
	public final FollowRequestViewHolder holder;

	public TranslationActionListener(FollowRequestViewHolder followRequestViewHolder, com.talnofen.vanillapp.model.notification.Notification notification, int i) {
		this.type = i;
		this.notification = notification;
		this.holder = followRequestViewHolder;
	}

	@Override
	public final void onClick(final android.view.View view) {
		int i = this.type;
		FollowRequestViewHolder followRequestViewHolder = this.holder;
		com.talnofen.vanillapp.model.notification.Notification notification = this.notification;
		switch (i) {
			case 0: {
				com.talnofen.vanillapp.util.CommonUtils.checkParameterNotNull(followRequestViewHolder, "this$0");
				com.talnofen.vanillapp.util.CommonUtils.checkParameterNotNull(notification, "$notification");
				// Disabling comes before the handler call, so the buttons are already inactive
				// even if no handler remains.
				followRequestViewHolder.disableButtons();
				com.talnofen.vanillapp.view.fragment.NotificationActionHandler handler = (com.talnofen.vanillapp.view.fragment.NotificationActionHandler) followRequestViewHolder.listener.get();
				// The holder keeps the handler in a WeakReference, so get() may return null; the
				// press then only greys out the buttons until the next bind.
				if (handler != null) {
					handler.handleNotificationDelete(notification.getType(), notification);
				}
				return;
			}
			default: {
				com.talnofen.vanillapp.util.CommonUtils.checkParameterNotNull(followRequestViewHolder, "this$0");
				com.talnofen.vanillapp.util.CommonUtils.checkParameterNotNull(notification, "$notification");
				followRequestViewHolder.disableButtons();
				com.talnofen.vanillapp.view.fragment.NotificationActionHandler handler = (com.talnofen.vanillapp.view.fragment.NotificationActionHandler) followRequestViewHolder.listener.get();
				if (handler != null) {
					handler.handleNotificationAction(notification.getType(), notification);
				}
				return;
			}
		}
	}
}
