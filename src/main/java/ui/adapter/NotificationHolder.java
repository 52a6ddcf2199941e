/*
 * Base holder for notification rows; bind only checks that context and notification are non-null,
 * and subclasses such as ConversationNotificationHolder override it to fill their views.
 */
package ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talnofen.vanillapp.model.notification.Notification;
import com.talnofen.vanillapp.util.CommonUtils;

public class NotificationHolder extends RecyclerView.ViewHolder {
    public NotificationHolder(ViewGroup viewGroup) {
        super(viewGroup);
    }

    public void bind(Context context, Notification notification) {
        CommonUtils.checkParameterNotNull(context, "context");
        CommonUtils.checkParameterNotNull(notification, "notification");
    }
}
