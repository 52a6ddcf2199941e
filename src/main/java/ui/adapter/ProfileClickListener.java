/*
 * Click handler that passes a notification's user id, with false, to ma_2.u. The type is 0 when
 * ApprovedFollowViewHolder creates it and 1 when StartedFollowingViewHolder does. Every value,
 * including any that falls to default, ends in the same call.
 */
package ui.adapter;

import android.view.View;

import com.google.android.gms.internal.firebase_auth_api.ma_2;

public final class ProfileClickListener implements View.OnClickListener {
	public final int type;
	public final android.content.Context context;
	public final com.talnofen.vanillapp.model.notification.Notification notification;

	public ProfileClickListener(android.content.Context ctx, com.talnofen.vanillapp.model.notification.Notification notification, int i10) {
		this.type = i10;
		this.context = ctx;
		this.notification = notification;
	}

	@Override
	public final void onClick(final android.view.View view) {
		int i = this.type;
		com.talnofen.vanillapp.model.notification.Notification notification = this.notification;
		android.content.Context context = this.context;
		switch (i) {
			case 0:
				com.talnofen.vanillapp.util.CommonUtils.checkParameterNotNull(context, "$context");
				com.talnofen.vanillapp.util.CommonUtils.checkParameterNotNull(notification, "$notification");
				// The id is read at click time, so it reflects the notification's state then;
				// unlike LiveChatClickListener there is no try block, so an exception here
				// propagates out of onClick.
				ma_2.u(context, notification.getUserId(), false);
				return;
			case 1: {
				int i3 = StartedFollowingViewHolder.viewType;
				com.talnofen.vanillapp.util.CommonUtils.checkParameterNotNull(context, "$context");
				com.talnofen.vanillapp.util.CommonUtils.checkParameterNotNull(notification, "$notification");
				ma_2.u(context, notification.getUserId(), false);
				return;
			}
			default: {
				// Type 2 comes from VisitNotificationViewHolder.
				com.talnofen.vanillapp.util.CommonUtils.checkParameterNotNull(context, "$context");
				com.talnofen.vanillapp.util.CommonUtils.checkParameterNotNull(notification, "$notification");
				ma_2.u(context, notification.getUserId(), false);
				return;
			}
		}
	}
}
