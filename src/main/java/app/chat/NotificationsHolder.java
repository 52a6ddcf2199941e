package app.chat;

import android.content.Context;

import receiver.ReceiverBase;

/**
 * Holds the context and a notifications fragment that may be null; both are set before init()
 * runs.
 */
public final class NotificationsHolder extends ReceiverBase {
    public final NotificationsTarget fragment;

    public NotificationsHolder(Context context, NotificationsTarget fragment) {
        super(9);
        this.fragment = fragment;
        this.context = context;
        this.init();
    }

}
