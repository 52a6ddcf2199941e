/*
 * Click handler for a live chat message that passes the message's user id, with false, to ma_2.u.
 * The type chosen at construction selects a switch branch, but both branches run the same steps.
 */
package ui.adapter;

import android.view.View;

import com.google.android.gms.internal.firebase_auth_api.ma_2;

public final class LiveChatClickListener implements View.OnClickListener {
	public final int type;
	public final android.content.Context context;
	public final com.talnofen.vanillapp.model.livechat.LiveChatMessage message;

	public LiveChatClickListener(android.content.Context ctx, com.talnofen.vanillapp.model.livechat.LiveChatMessage liveChatMessage, int i) {
		this.type = i;
		this.context = ctx;
		this.message = liveChatMessage;
	}

	@Override
	public final void onClick(final android.view.View view) {
		int i = this.type;
		com.talnofen.vanillapp.model.livechat.LiveChatMessage liveChatMessage = this.message;
		android.content.Context context = this.context;
		switch (i) {
			case 0:
				com.talnofen.vanillapp.util.CommonUtils.checkParameterNotNull(context, "$context");
				com.talnofen.vanillapp.util.CommonUtils.checkParameterNotNull(liveChatMessage, "$liveChatMessage");
				// Any exception from reading the id or from the call is caught and printed, so a
				// failed click never propagates out of onClick into the view's event dispatch.
				try {
					int userId = liveChatMessage.getUserId();
					ma_2.u(context, userId, false);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return;
			default:
				com.talnofen.vanillapp.util.CommonUtils.checkParameterNotNull(context, "$context");
				com.talnofen.vanillapp.util.CommonUtils.checkParameterNotNull(liveChatMessage, "$liveChatMessage");
				try {
					int userId = liveChatMessage.getUserId();
					ma_2.u(context, userId, false);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return;
		}
	}
}
