/*
 * Drives the notifications tab under Robolectric. Accounts created through AppRun send requests,
 * comments or pushes on the test server, and openNotifications signs the recipient in and returns
 * the resumed tab. The tests click buttons in its rows and then poll the server, the adapter count
 * or the device database. withId and inRow find buttons by id and by their row's text, and Counts
 * collects the unread counts posted on the default EventBus while it is registered.
 */
package com.talnofen.vanillapp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.talnofen.vanillapp.view.activity.HomeActivity;
import com.talnofen.vanillapp.view.fragment.NotificationsFragment;

import event.NewNotificationEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The notifications tab lists requests, filters them, and approves or declines. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /** Collects the unread counts the tab reports to the home screen. */
    public static final class Counts {
        /**
         * Every count received while registered, in arrival order, with duplicates kept.
         */
        final List<Integer> seen = new ArrayList<>();

        /**
         * EventBus finds this handler through the annotation and needs it public; it only records
         * the event's count.
         */
        @Subscribe
        public void on(NewNotificationEvent event) {
            seen.add(event.count);
        }
    }

    private static String as(AppRun.Account a, String path, String form) {
        // Prefixes the account's token and user_id to the form; with an empty form the body ends
        // in a bare "&".
        return AppRun.post(path, "token=" + a.token + "&user_id=" + a.userId + "&" + form);
    }

    /** Signs in, follows the app through the location screen to home, and opens the notifications tab. */
    @SuppressWarnings("unchecked")
    private static NotificationsFragment openNotifications(AppRun.Account me) throws Exception {
        HomeActivity home = AppRun.home(me);
        // Waits for a resumed NotificationsFragment after tab 3 is selected; if several match, the
        // last one in the manager's list is returned.
        home.tabLayout.getTabAt(3).select();
        NotificationsFragment[] f = new NotificationsFragment[1];
        AppRun.await(() -> {
            for (Fragment x : home.getSupportFragmentManager().getFragments()) {
                if (x instanceof NotificationsFragment && x.isResumed()) f[0] = (NotificationsFragment) x;
            }
            return f[0] != null;
        });
        return f[0];
    }

    /**
     * Depth-first collects every view with the id, the root included, into out and returns that
     * same list.
     */
    private static List<View> withId(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) withId(((ViewGroup) v).getChildAt(i), id, out);
        }
        return out;
    }

    /** The button of the list row that shows the text. */
    private static View inRow(View root, String text, int buttonId) {
        for (View button : withId(root, buttonId, new ArrayList<>())) {
            View row = button;
            while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
            if (AppRun.texts(row).contains(text)) return button;
        }
        throw new AssertionError("no row shows " + text);
    }

    @Test
    public void listsFiltersAndApprovesAFollowRequest() throws Exception {
        AppRun.Account alice = AppRun.account("n9alice");
        AppRun.Account bob = AppRun.account("n9bob");
        AppRun.Account carol = AppRun.account("n9carol");
        as(bob, "conversation/request/create", "request_user_id=" + alice.userId + "&message=hello");
        // bob's conversation request and carol's follow request give alice two notifications.
        as(carol, "follow/request/create", "request_user_id=" + alice.userId);

        NotificationsFragment fragment = openNotifications(alice);
        View root = fragment.requireView();
        AppRun.await(() -> fragment.notificationsAdapter.getItemCount() == 2);
        List<String> all = AppRun.texts(root);
        assertTrue(all.toString(), all.contains(fragment.getString(R.string.user_sent_you_follow_request, "n9carol")));
        assertTrue(all.toString(), all.contains("hello"));

        // the follow-requests filter keeps carol's request only
        TabLayout cases = (TabLayout) withId(root, R.id.caseTabLayout, new ArrayList<>()).get(0);
        cases.getTabAt(2).select();
        AppRun.await(() -> fragment.notificationsAdapter.getItemCount() == 1);
        assertFalse(AppRun.texts(root).contains("hello"));

        // approve carol's follow request: the server now lists alice among carol's followings
        withId(root, R.id.followRequestFromUserApproveButton, new ArrayList<>()).get(0).performClick();
        AppRun.await(() -> as(carol, "follow/list", "list_user_id=" + carol.userId + "&case=followings").contains("n9alice"));
    }

    @Test
    public void unreadCountThenDeclineOneConversationRequestAndAcceptTheOther() throws Exception {
        AppRun.Account alice = AppRun.account("n9amy");
        AppRun.Account bob = AppRun.account("n9ben");
        AppRun.Account dave = AppRun.account("n9dave");
        // "hi+from+ben" is form-encoded, so the message is "hi from ben", the text the rows are
        // later matched on.
        as(bob, "conversation/request/create", "request_user_id=" + alice.userId + "&message=hi+from+ben");
        as(dave, "conversation/request/create", "request_user_id=" + alice.userId + "&message=hi+from+dave");
        Counts counts = new Counts();
        // Registered before the tab opens so counts posted while it loads are captured, and
        // unregistered in finally so a failed wait does not leave it on the process-wide default
        // bus for later tests.
        EventBus.getDefault().register(counts);
        NotificationsFragment fragment;
        try {
            fragment = openNotifications(alice);
            AppRun.await(() -> fragment.notificationsAdapter.getItemCount() == 2);
        } finally {
            EventBus.getDefault().unregister(counts);
        }
        // both requests are new: the tab reports two unread
        assertTrue(counts.seen.toString(), counts.seen.contains(2));
        View root = fragment.requireView();

        // decline ben's request: it leaves the list and the server
        inRow(root, "hi from ben", R.id.conversationRequestFromUserCancelButton).performClick();
        AppRun.await(() -> fragment.notificationsAdapter.getItemCount() == 1);
        // Checks the server too: alice's notification list no longer contains ben's message.
        assertFalse(as(alice, "notification/list", "").contains("hi from ben"));
        assertTrue(AppRun.texts(root).contains("hi from dave"));

        // accept dave's: the server opens the conversation and the row goes
        inRow(root, "hi from dave", R.id.conversationRequestFromUserApproveButton).performClick();
        AppRun.await(() -> fragment.notificationsAdapter.getItemCount() == 0);
        AppRun.await(() -> as(dave, "conversation/list", "").contains("n9amy"));
        // the accepted conversation is kept on the device; a message push from dave updates it
        AppRun.await(() -> cached(dave.userId).contains("n9dave"));
        // A message push from dave, built from the key-value pairs, is handed to a freshly created
        // messaging service; the next wait expects the stored conversation to contain the message
        // text.
        AppRun.deliver(Robolectric.buildService(com.talnofen.vanillapp.service.MyFirebaseMessagingService.class).create().get(),
                "notification_case", "201", "sender_user_id", String.valueOf(dave.userId), "sender_username", "n9dave", "message", "are you there");
        AppRun.await(() -> cached(dave.userId).contains("are you there"));
    }

    /** The conversation with the user as the device's database holds it. */
    private static String cached(int userId) {
        // Reads the stored conversation for the user through the Room open helper. An empty string
        // means no row yet, so the callers' contains checks keep waiting.
        try (android.database.Cursor c = com.talnofen.vanillapp.db.AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper()
                .getReadableDatabase().query("SELECT user_conversation FROM user_conversations WHERE user_id = ?", new Object[]{userId})) {
            return c.moveToFirst() ? c.getString(0) : "";
        }
    }

    @Test
    public void aCommentNotificationOpensThePostComments() throws Exception {
        AppRun.Account alice = AppRun.account("n9ada");
        AppRun.Account erin = AppRun.account("n9erin");
        String created = AppRun.post("user/post/create", "content=my+first+post&is_private=0&token=" + alice.token + "&user_id=" + alice.userId);
        // The post id comes from the create answer's user_post.user_post_id and ties erin's
        // comment to alice's post.
        int postId = com.google.gson.JsonParser.parseString(created).getAsJsonObject().getAsJsonObject("user_post").get("user_post_id").getAsInt();
        as(erin, "user/post/comment/create", "user_post_id=" + postId + "&comment=nice+words");
        NotificationsFragment fragment = openNotifications(alice);
        AppRun.await(() -> fragment.notificationsAdapter.getItemCount() == 1);
        // Position 2 of the list's adapter is the row the test expects to show the comment
        // notification naming erin.
        View row = ((androidx.recyclerview.widget.RecyclerView) fragment.requireView().findViewById(R.id.notificationsRecyclerView))
                .findViewHolderForAdapterPosition(2).itemView;
        assertTrue(AppRun.texts(row).toString(), String.join(" ", AppRun.texts(row)).contains("n9erin"));
        row.performClick();
        // The comments dialog is looked up in the fragment's child manager, not in the activity's.
        AppRun.await(() -> fragment.getChildFragmentManager().findFragmentByTag("USER_POST_COMMENTS_DG") != null);
    }
}
