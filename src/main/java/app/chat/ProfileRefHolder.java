package app.chat;

import android.content.Context;

import receiver.ReceiverBase;

/**
 * Holds the context and the conversations screen (state) that a conversation-list call reports
 * to; state may be null. Both are set before init() runs.
 */
public final class ProfileRefHolder extends ReceiverBase {
    public final Object state;

    public ProfileRefHolder(Context context, Object state) {
        super(9);
        this.state = state;
        this.context = context;
        this.init();
    }
}
