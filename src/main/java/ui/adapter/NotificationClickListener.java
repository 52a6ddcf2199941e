/*
 * Click handler for the two buttons of a conversation-request row, created in
 * ConversationNotificationHolder.bind with the holder and the notification of that bind. classId
 * picks the action: 0 sends a delete, any other value sends the approve action. Both branches
 * first disable the row's buttons and then call the handler from the holder's weak reference with
 * the notification type and notification. If the handler has been collected, only the disabling
 * happens.
 */
package ui.adapter;

import android.view.View;

import com.talnofen.vanillapp.model.notification.Notification;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.view.fragment.NotificationActionHandler;

public final class NotificationClickListener implements View.OnClickListener {
    /**
     * bind passes 0 for cancel and 1 for approve; every value other than 0 takes the default
     * branch.
     */
    public final int classId;
    public final ConversationNotificationHolder holder;
    /**
     * Captured at bind time, so a click reports the item that was shown when the listener was set.
     */
    public final Notification notification;

    public NotificationClickListener(ConversationNotificationHolder conversationNotificationHolder, Notification notification, int classId) {
        this.classId = classId;
        this.holder = conversationNotificationHolder;
        this.notification = notification;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                ConversationNotificationHolder conversationNotificationHolder = this.holder;
                Notification notification = this.notification;
                CommonUtils.checkParameterNotNull(conversationNotificationHolder, "this$0");
                CommonUtils.checkParameterNotNull(notification, "$notification");
                // Disabled before dispatch, so a second tap cannot send the request twice.
                conversationNotificationHolder.disableButtons();
                NotificationActionHandler notificationActionHandler2 = (NotificationActionHandler) conversationNotificationHolder.listener.get();
                if (notificationActionHandler2 != null) {
                    notificationActionHandler2.handleNotificationDelete(notification.getType(), notification);
                    break;
                }
                break;
            default:
                ConversationNotificationHolder conversationNotificationHolder2 = this.holder;
                Notification notification2 = this.notification;
                CommonUtils.checkParameterNotNull(conversationNotificationHolder2, "this$0");
                CommonUtils.checkParameterNotNull(notification2, "$notification");
                conversationNotificationHolder2.disableButtons();
                NotificationActionHandler notificationActionHandler3 = (NotificationActionHandler) conversationNotificationHolder2.listener.get();
                if (notificationActionHandler3 != null) {
                    notificationActionHandler3.handleNotificationAction(notification2.getType(), notification2);
                    break;
                }
                break;
        }
    }
}
