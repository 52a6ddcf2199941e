/*
 * Feeds push payloads straight into the app's messaging service and checks what reaches the
 * notification manager, the event bus and the server. AppRun.deliver passes the service key and
 * value pairs. The tests vary the sender, the receiver id and the notification_case value, and
 * read the posted notifications through Robolectric's shadow notification manager. One test
 * backgrounds and resumes a real home screen to see the count reach a tab badge; another uploads a
 * new token and finds it in the account's own details on the server.
 */
package com.talnofen.vanillapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.talnofen.vanillapp.model.MessageEvent;
import com.talnofen.vanillapp.service.MyFirebaseMessagingService;
import com.talnofen.vanillapp.view.activity.HomeActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.List;

/** Push messages delivered to the app's messaging service. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** Collects the events the service posts. */
    public static final class Events {
        /**
         * Events in the order they were posted to this subscriber.
         */
        final List<Object> seen = new ArrayList<>();

        /**
         * EventBus finds subscriber methods by this annotation and needs them public, which is why
         * the class and method are public.
         */
        @Subscribe
        public void on(MessageEvent event) {
            seen.add(event);
        }
    }

    private static MyFirebaseMessagingService service() throws Exception {
        AppRun.server();
        // create() runs the service's onCreate, so it is ready for the calls the tests make on it.
        return Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** The push comes while the home screen is in the background; back on it, the notifications tab shows the count. */
    @Test
    public void visitPushPostsANotificationAndTellsTheNotificationsTab() throws Exception {
        AppRun.Account alice = AppRun.account("p9alice");
        HomeActivity home = AppRun.home(alice);
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Waits for all five tab fragments, so the notifications tab exists before the push
        // arrives.
        AppRun.await(() -> home.getSupportFragmentManager().getFragments().size() == 5);
        // Stopping the activity puts the home screen in the background the push should find.
        instrumentation.callActivityOnStop(home);
        MyFirebaseMessagingService service = service();
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            AppRun.deliver(service, "notification_case", "301", "sender_user_id", "61", "sender_username", "bob",
                    "receiver_user_id", String.valueOf(alice.userId));
        } finally {
            // Unregistered in finally, so a failing delivery does not leave the collector on the
            // default bus.
            EventBus.getDefault().unregister(events);
        }
        List<Notification> posted = notifications().getAllNotifications();
        assertEquals(1, posted.size());
        // The text is the user_visited_your_profile string filled with the sender name bob.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.user_visited_your_profile, "bob"),
                shadowOf(posted.get(0)).getContentText().toString());
        assertEquals(1, events.seen.size());
        // Exactly one event reached the bus, alongside the one notification.
        assertEquals(124, ((MessageEvent) events.seen.get(0)).getMessageCode());
        instrumentation.callActivityOnRestart(home);
        instrumentation.callActivityOnStart(home);
        // Restarting and starting the activity brings it back to the front; the fourth tab's badge
        // must then show 1.
        AppRun.await(() -> home.tabLayout.getTabAt(3).getBadge() != null && home.tabLayout.getTabAt(3).getBadge().getNumber() == 1);
    }

    @Test
    public void visitsAreThrottledPerSenderAndOthersPushesAreDropped() throws Exception {
        AppRun.Account alice = AppRun.account("p9ann");
        AppRun.signIn(alice);
        MyFirebaseMessagingService service = service();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

        AppRun.deliver(service, "notification_case", "301", "sender_user_id", "77", "sender_username", "bob");
        // The count covers notifications still showing, so cancelAll resets it between steps.
        assertEquals(1, notifications().size());
        manager.cancelAll();
        // the same sender again within a minute: the Room log holds it back
        AppRun.deliver(service, "notification_case", "301", "sender_user_id", "77", "sender_username", "bob");
        assertEquals(0, notifications().size());
        // another sender is shown, also one with a seven-digit id
        AppRun.deliver(service, "notification_case", "301", "sender_user_id", "78", "sender_username", "carl");
        AppRun.deliver(service, "notification_case", "301", "sender_user_id", "1000078", "sender_username", "cora");
        // Two new senders after the cancel give two notifications; 1000078 is handled like the
        // shorter ids.
        assertEquals(2, notifications().size());
        manager.cancelAll();
        // a push meant for another account is dropped
        AppRun.deliver(service, "notification_case", "401", "sender_user_id", "79", "sender_username", "dan",
                "receiver_user_id", String.valueOf(alice.userId + 1000));
        assertEquals(0, notifications().size());
    }

    @Test
    public void newTokenIsUploaded() throws Exception {
        AppRun.Account alice = AppRun.account("p9amy");
        AppRun.signIn(alice);
        MyFirebaseMessagingService service = service();
        service.onNewToken("fcm-token-42");
        // The upload runs in the background, so the server's own-details answer is polled until it
        // holds the new token.
        AppRun.await(() -> AppRun.post("user/details/own", "token=" + alice.token + "&user_id=" + alice.userId).contains("fcm-token-42"));
    }

    @Test
    public void messagePushFollowsTheAccountsNotificationSetting() throws Exception {
        AppRun.Account alice = AppRun.account("p9ada");
        // the account turned new-message and new-comment notifications off (from another device)
        AppRun.post("usersetting/update", "token=" + alice.token + "&user_id=" + alice.userId + "&name=notifications_new_message&value=0");
        AppRun.post("usersetting/update", "token=" + alice.token + "&user_id=" + alice.userId + "&name=notifications_new_comment&value=0");
        AppRun.signIn(alice);
        // the app validates the session at start and keeps the account's settings
        AppRun.launch();
        android.content.SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("vanilla_sp", Context.MODE_PRIVATE);
        // The default 1 keeps an absent key from passing the wait; both keys must actually hold 0.
        AppRun.await(() -> prefs.getInt("settingNotificationsNewMessage", 1) == 0 && prefs.getInt("settingNotificationsNewComment", 1) == 0);
        // Built once the preferences hold both values.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        AppRun.deliver(service, "notification_case", "201", "sender_user_id", "91", "sender_username", "ed", "message", "hey");
        // No notification for the message push while new-message notifications are off.
        assertEquals(0, notifications().size());
        // visits are still on
        AppRun.deliver(service, "notification_case", "301", "sender_user_id", "91", "sender_username", "ed");
        assertEquals(1, notifications().size());
        // post likes follow the like setting, which is on, not the comment setting
        AppRun.deliver(service, "notification_case", "1101", "sender_user_id", "91", "sender_username", "ed");
        // Nothing is cancelled in this test, so counts add up: the visit plus the like make two.
        assertEquals(2, notifications().size());
    }
}
