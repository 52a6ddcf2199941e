package com.talnofen.vanillapp.view.fragment;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.chat.ActionCallback;
import app.chat.MessageCallback;
import app.chat.NotificationsHolder;

import com.talnofen.vanillapp.model.notification.Notification;
import com.talnofen.vanillapp.util.AppPreferences;
import com.talnofen.vanillapp.view.activity.UserPhotoActivity;
import com.talnofen.vanillapp.view.dialogfragment.UserPostCommentsDialog;

import java.util.List;

/**
 * Sends accept and delete actions to the API based on notification type. Types 10 (follow request)
 * and 20 (conversation request) each have their own endpoints, and any other type does nothing.
 */
public final class NotificationActionHandler {
    public final NotificationsFragment fragment;

    public NotificationActionHandler(NotificationsFragment notificationsFragment) {
        this.fragment = notificationsFragment;
    }

    /**
     * i is the notification type; the notification supplies only the other user's id.
     */
    public final void handleNotificationAction(int i, Notification notification) {
        NotificationsFragment notificationsFragment = this.fragment;
        if (i != 10) {
            if (i == 20) {
                int userId = notification.getUserId();
                NotificationsHolder notificationsReceiver = notificationsFragment.readDateUpdater;
                // Without a readDateUpdater the action is dropped, with no request and no error.
                if (notificationsReceiver != null) {
                    String token = AppPreferences.getToken((Context) notificationsReceiver.context);
                    int userId2 = AppPreferences.getUserId((Context) notificationsReceiver.context);
                    // Each request carries the signed-in user's token and id from preferences,
                    // plus the notification's user id. ActionCallback gets mode 0 here, 1 for a
                    // deleted conversation request and 2 for a deleted follow request.
                    notificationsReceiver.getApi().acceptRequest(token, userId2, userId).enqueue(new ActionCallback(notificationsReceiver, userId, 0));
                }
            }
        } else {
            int userId3 = notification.getUserId();
            NotificationsHolder notificationsHolder = notificationsFragment.readDateUpdater;
            if (notificationsHolder != null) {
                String token2 = AppPreferences.getToken((Context) notificationsHolder.context);
                int userId4 = AppPreferences.getUserId((Context) notificationsHolder.context);
                // For type 10 the whole notification is passed to the callback, not just the user
                // id.
                notificationsHolder.getApi().acceptFollowRequest(token2, userId4, userId3).enqueue(new MessageCallback(notificationsHolder, userId3, notification));
            }
        }
    }

    /**
     * Mirrors handleNotificationAction for declining. Type 20 deletes a conversation request, type
     * 10 deletes a follow request, and other types are ignored.
     */
    public final void handleNotificationDelete(int i, Notification notification) {
        NotificationsFragment notificationsFragment = this.fragment;
        if (i != 10) {
            if (i == 20) {
                int userId = notification.getUserId();
                NotificationsHolder notificationsReceiver = notificationsFragment.readDateUpdater;
                if (notificationsReceiver != null) {
                    String token = AppPreferences.getToken((Context) notificationsReceiver.context);
                    int userId2 = AppPreferences.getUserId((Context) notificationsReceiver.context);
                    notificationsReceiver.getApi().deleteRequest(token, userId2, userId).enqueue(new ActionCallback(notificationsReceiver, userId, 1));
                }
            }
        } else {
            int userId3 = notification.getUserId();
            NotificationsHolder notificationsReceiver2 = notificationsFragment.readDateUpdater;
            if (notificationsReceiver2 != null) {
                String token2 = AppPreferences.getToken((Context) notificationsReceiver2.context);
                int userId4 = AppPreferences.getUserId((Context) notificationsReceiver2.context);
                notificationsReceiver2.getApi().deleteFollowRequest(token2, userId4, userId3).enqueue(new ActionCallback(notificationsReceiver2, userId3, 2));
            }
        }
    }

    public final void openUserPhoto(int i) {
        Fragment hostFragment = this.fragment;
        Intent intent = new Intent(hostFragment.requireContext(), UserPhotoActivity.class);
        // FeedPostListener uses the same "user_photo_id" key, so keep the two in step.
        intent.putExtra("user_photo_id", i);
        hostFragment.startActivity(intent);
    }

    public final void showPostComments(int i, int i2) {
        List list = NotificationsFragment.CANCELABLE_TAGS;
        Fragment hostFragment = this.fragment;
        hostFragment.getClass();
        // The dialog gets the post id, i2 boxed as the second argument, and true. FeedPostListener
        // passes null and false instead. The listener is null here too: the dialog calls it with ?.,
        // and the one given before ignored every call.
        new UserPostCommentsDialog(i, Integer.valueOf(i2), true, null).show(hostFragment.getChildFragmentManager(), "USER_POST_COMMENTS_DG");
    }
}
