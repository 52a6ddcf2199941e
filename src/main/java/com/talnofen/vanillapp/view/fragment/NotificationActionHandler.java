package com.talnofen.vanillapp.view.fragment;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.a0_2;

import app.chat.ActionCallback;
import app.chat.MessageCallback;
import app.chat.NotificationsHolder;
import app.events.AppEventsHelper;
import receiver.NotificationsReceiver;

import com.talnofen.vanillapp.model.notification.Notification;
import com.talnofen.vanillapp.util.AppPreferences;
import com.talnofen.vanillapp.view.activity.UserPhotoActivity;
import com.talnofen.vanillapp.view.dialogfragment.UserPostCommentsDialog;

import java.util.List;

/**
 * Sends accept and delete actions to the API based on notification type. Types 10 and 20 each have
 * their own endpoints, and any other type does nothing.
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
                NotificationsReceiver notificationsReceiver = notificationsFragment.readDateUpdater;
                // Without a readDateUpdater the action is dropped, with no request and no error.
                if (notificationsReceiver != null) {
                    String token = AppPreferences.getToken((Context) notificationsReceiver.application);
                    int userId2 = AppPreferences.getUserId((Context) notificationsReceiver.application);
                    // Each request carries the signed-in user's token and id from preferences,
                    // plus the notification's user id. ActionCallback gets mode 0 here, 1 for a
                    // deleted follow request and 2 for a deleted request.
                    notificationsReceiver.getApi().acceptFollowRequest(token, userId2, userId).enqueue(new ActionCallback(notificationsReceiver, userId, 0));
                }
            }
        } else {
            int userId3 = notification.getUserId();
            NotificationsHolder notificationsHolder = notificationsFragment.readDateUpdater;
            if (notificationsHolder != null) {
                String token2 = AppPreferences.getToken((Context) notificationsHolder.application);
                int userId4 = AppPreferences.getUserId((Context) notificationsHolder.application);
                // For type 10 the whole notification is passed to the callback, not just the user
                // id.
                notificationsHolder.getApi().acceptRequest(token2, userId4, userId3).enqueue(new MessageCallback(notificationsHolder, userId3, notification));
            }
        }
    }

    /**
     * Mirrors handleNotificationAction for declining. Type 20 deletes a follow request, type 10
     * deletes a request, and other types are ignored.
     */
    public final void handleNotificationDelete(int i, Notification notification) {
        NotificationsFragment notificationsFragment = this.fragment;
        if (i != 10) {
            if (i == 20) {
                int userId = notification.getUserId();
                NotificationsReceiver notificationsReceiver = notificationsFragment.readDateUpdater;
                if (notificationsReceiver != null) {
                    String token = AppPreferences.getToken((Context) notificationsReceiver.application);
                    int userId2 = AppPreferences.getUserId((Context) notificationsReceiver.application);
                    notificationsReceiver.getApi().deleteFollowRequest(token, userId2, userId).enqueue(new ActionCallback(notificationsReceiver, userId, 1));
                }
            }
        } else {
            int userId3 = notification.getUserId();
            NotificationsReceiver notificationsReceiver2 = notificationsFragment.readDateUpdater;
            if (notificationsReceiver2 != null) {
                String token2 = AppPreferences.getToken((Context) notificationsReceiver2.application);
                int userId4 = AppPreferences.getUserId((Context) notificationsReceiver2.application);
                notificationsReceiver2.getApi().deleteRequest(token2, userId4, userId3).enqueue(new ActionCallback(notificationsReceiver2, userId3, 2));
            }
        }
    }

    public final void openUserPhoto(int i) {
        a0_2 hostFragment = this.fragment;
        Intent intent = new Intent(hostFragment.W(), UserPhotoActivity.class);
        // FeedPostListener uses the same "user_photo_id" key, so keep the two in step.
        intent.putExtra("user_photo_id", i);
        hostFragment.c0(intent);
    }

    public final void showPostComments(int i, int i2) {
        List list = NotificationsFragment.CANCELABLE_TAGS;
        a0_2 hostFragment = this.fragment;
        hostFragment.getClass();
        // The dialog gets the post id, i2 boxed as the second argument, and true. FeedPostListener
        // passes null and false instead.
        new UserPostCommentsDialog(i, Integer.valueOf(i2), true, new AppEventsHelper()).j0(hostFragment.q(), "USER_POST_COMMENTS_DG");
    }
}
