package app.chat;

import android.content.Context;

import com.talnofen.vanillapp.view.fragment.NotificationsFragment;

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


    /**
     * Has the server set the notifications read date by loading the list again with the read date
     * update on; the reload then shows the notifications as read.
     */
    public final void updateNotificationReadDate() {
        if (fragment instanceof NotificationsFragment) {
            ((NotificationsFragment) fragment).getNotifications(true);
        }
    }
}
