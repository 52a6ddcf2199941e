/*
 * Updates the notifications list after a request that involves one user, using an action index and
 * that user's id fixed at construction. Indices 0 and 1 both remove the user's follow request
 * through the adapter, and any other index removes the user's first type-20 notification row
 * itself. Every path with a set adapter then calls resetFilterToAll on the fragment, and an unset
 * adapter ends in throwUninitialized.
 */
package com.talnofen.vanillapp.view.fragment;

import com.talnofen.vanillapp.model.notification.Notification;
import com.talnofen.vanillapp.util.CommonUtils;

import java.util.Iterator;
import java.util.List;

import ui.adapter.NotificationAdapter;

public final class NotificationsUpdateRunnable implements Runnable {
    public final int caseIndex;
    public final NotificationsFragment fragment;
    public final int userId;

    /**
     * The constructor takes the user id before the action index, the reverse of the field order,
     * so new NotificationsUpdateRunnable(f, 42, 0) removes user 42's follow request.
     */
    public NotificationsUpdateRunnable(NotificationsFragment notificationsFragment, int i, int i2) {
        this.caseIndex = i2;
        this.fragment = notificationsFragment;
        this.userId = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.caseIndex;
        int i2 = this.userId;
        NotificationsFragment notificationsFragment = this.fragment;
        switch (i) {
            case 0:
                List list = NotificationsFragment.CANCELABLE_TAGS;
                CommonUtils.checkParameterNotNull(notificationsFragment, "this$0");
                NotificationAdapter notificationAdapter = notificationsFragment.notificationsAdapter;
                if (notificationAdapter != null) {
                    notificationAdapter.removeFollowRequest(i2);
                    notificationsFragment.resetFilterToAll();
                    return;
                }
                CommonUtils.throwUninitialized("notificationsAdapter");
                throw null;
            // Same steps as case 0, so indices 0 and 1 give identical results.
            case 1:
                List list2 = NotificationsFragment.CANCELABLE_TAGS;
                CommonUtils.checkParameterNotNull(notificationsFragment, "this$0");
                NotificationAdapter notificationAdapter2 = notificationsFragment.notificationsAdapter;
                if (notificationAdapter2 != null) {
                    notificationAdapter2.removeFollowRequest(i2);
                    notificationsFragment.resetFilterToAll();
                    return;
                }
                CommonUtils.throwUninitialized("notificationsAdapter");
                throw null;
            default:
                List list3 = NotificationsFragment.CANCELABLE_TAGS;
                CommonUtils.checkParameterNotNull(notificationsFragment, "this$0");
                NotificationAdapter notificationAdapter3 = notificationsFragment.notificationsAdapter;
                if (notificationAdapter3 != null) {
                    // Remove the first type-20 notification from this user and its row
                    Iterator it = notificationAdapter3.notifications.iterator();
                    // i3 tracks the position of the current element, so the row index passed to
                    // notifyItemRemoved() matches the removed entry; a match on the third element passes 2.
                    int i3 = 0;
                    while (it.hasNext()) {
                        // i4 holds the next position but is only stored after a non-match, so on a
                        // match i3 still names the removed row.
                        int i4 = i3 + 1;
                        Notification notification = (Notification) it.next();
                        if (notification.getType() == 20 && notification.getUserId() == i2) {
                            notificationAdapter3.notifications.remove(notification);
                            notificationAdapter3.notifyItemRemoved(i3);
                            // Stopping right after the list is changed outside the iterator means
                            // that iterator is never advanced again, and only one entry is removed
                            // even if this user has several.
                            break;
                        }
                        i3 = i4;
                    }
                    // This runs whether or not a match was found, so the filter is reset even when
                    // no notification was removed.
                    notificationsFragment.resetFilterToAll();
                    return;
                }
                CommonUtils.throwUninitialized("notificationsAdapter");
                throw null;
        }
    }
}
