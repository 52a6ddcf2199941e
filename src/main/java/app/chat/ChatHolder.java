/*
 * Pairs a Context with a ChatTarget listener, which MessageCallback casts to LiveChatFragment.
 */
package app.chat;

import android.content.Context;

import receiver.ReceiverBase;

public final class ChatHolder extends ReceiverBase {
    public final ChatTarget listener;

    public ChatHolder(Context context, ChatTarget listener) {
        super(9);
        this.listener = listener;
        this.context = context;
        this.init();
    }

}
