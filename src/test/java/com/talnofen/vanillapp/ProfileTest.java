/*
 * Drives another user's profile screen for a signed-in account and checks the actions against the
 * server. openProfile signs in, starts the app, calls ma_2.u and builds UserProfileActivity from
 * the intent that targets it. details and flag then read the server's view of one user as seen by
 * another, with a direct user/details call. The tests cover following and cancelling, blocking,
 * unblocking and reporting from the menu, conversation requests with the free-request limit and
 * its cooldown dialog, and answering requests the viewed user sent.
 */
package com.talnofen.vanillapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.internal.firebase_auth_api.ma_2;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talnofen.vanillapp.view.activity.UserProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Another user's profile: follow, requests, block, report and conversation requests. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /** Signs in, starts the app, and opens the other user's profile through ma_2.u. */
    private static UserProfileActivity openProfile(AppRun.Account me, AppRun.Account other) throws Exception {
        AppRun.signIn(me);
        Activity main = AppRun.launch().get();
        ma_2.u(main, other.userId, false);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Started intents are taken one by one until one names UserProfileActivity; if none does,
        // intent ends up null and the assertion fails.
        while (intent != null && !UserProfileActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull(intent);
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, intent).setup().get();
        // The username appearing shows the profile has loaded.
        AppRun.await(() -> other.username.equals(profile.contentBinding.usernameTextView.getText().toString()));
        return profile;
    }

    /** What the server says about other as seen by me. */
    private static JsonObject details(AppRun.Account me, AppRun.Account other) {
        // Sent with me's token and id and asking about other, so every flag is read from me's
        // side.
        return JsonParser.parseString(AppRun.post("user/details", "token=" + me.token + "&user_id=" + me.userId
                + "&request_user_id=" + other.userId)).getAsJsonObject();
    }

    private static boolean flag(AppRun.Account me, AppRun.Account other, String name) {
        // Gson's get returns null for an absent field, so a name the answer lacks fails with an
        // exception rather than giving false.
        return details(me, other).get(name).getAsBoolean();
    }

    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirms whatever dialog opened last; the tests call it right after an action that asks
        // for confirmation.
        dialog.findViewById(R.id.confirmButton).performClick();
    }

    @Test
    public void followAnotherUserSendsAFollowRequestAndCancelsIt() throws Exception {
        AppRun.Account alice = AppRun.fresh("alice");
        AppRun.Account bob = AppRun.fresh("bob");
        // Bob's birth date is set on the server before alice opens his profile.
        AppRun.post("user/update/detail", "token=" + bob.token + "&key=birth_date&text=1990-01-01");
        UserProfileActivity profile = openProfile(alice, bob);
        // A January 1 birth date has passed by any day of the year, so the shown age is exactly
        // the current year minus 1990.
        assertEquals(String.valueOf(java.time.LocalDate.now().getYear() - 1990), profile.contentBinding.ageTextView.getText().toString());
        assertEquals(profile.getString(R.string.follow), profile.contentBinding.followButton.getText().toString());

        profile.contentBinding.followButton.performClick();
        AppRun.await(() -> profile.getString(R.string.cancel_follow_request).equals(profile.contentBinding.followButton.getText().toString()));
        // Read from bob's side, where alice's request shows as pending.
        assertTrue(flag(bob, alice, "pending_follow_request_from_user"));

        profile.contentBinding.followButton.performClick();
        // A second click cancels the request: the label returns to follow and bob no longer has a
        // pending one.
        AppRun.await(() -> profile.getString(R.string.follow).equals(profile.contentBinding.followButton.getText().toString()));
        assertFalse(flag(bob, alice, "pending_follow_request_from_user"));
    }
    @Test
    public void blockUnblockAndReportFromTheProfileMenu() throws Exception {
        AppRun.Account alice = AppRun.fresh("alice");
        AppRun.Account bob = AppRun.fresh("bob");
        UserProfileActivity profile = openProfile(alice, bob);

        profile.binding.getMenuButton().performClick();
        AppRun.pickMenuItem(profile.getString(R.string.block_user));
        confirm();
        // The blocked notice turning visible marks the end of the block, and the server then
        // reports is_blocked_by_me for alice.
        AppRun.await(() -> profile.contentBinding.blockedInfoTextView.getVisibility() == View.VISIBLE);
        assertTrue(flag(alice, bob, "is_blocked_by_me"));
        assertEquals(profile.getString(R.string.you_blocked_this_user), profile.contentBinding.blockedInfoTextView.getText().toString());

        profile.binding.getMenuButton().performClick();
        AppRun.pickMenuItem(profile.getString(R.string.unblock_user));
        // Unblocking is not confirmed here; only the notice hides.
        AppRun.await(() -> profile.contentBinding.blockedInfoTextView.getVisibility() != View.VISIBLE);
        assertFalse(flag(alice, bob, "is_blocked_by_me"));

        // Counted first, so the report this test adds is found at index before.
        int before = AppRun.server().store.reports().size();
        profile.binding.getMenuButton().performClick();
        AppRun.pickMenuItem(profile.getString(R.string.report));
        // The report takes two picks: first the action, then the report type.
        AppRun.pickMenuItem(profile.getString(R.string.report_type_fake_profile));
        confirm();
        AppRun.await(() -> AppRun.server().store.reports().size() > before);
        // The stored report starts with user: and bob's id, so it was filed against bob.
        assertTrue(AppRun.server().store.reports().get(before).startsWith("user:" + bob.userId + ":"));
    }

    @Test
    public void conversationRequestIsSentAndTheCooldownOpensItsDialog() throws Exception {
        AppRun.Account alice = AppRun.fresh("alice");
        AppRun.Account bob = AppRun.fresh("bob");
        UserProfileActivity profile = openProfile(alice, bob);
        EditText message = (EditText) profile.contentBinding.l;

        // An empty message sends nothing.
        profile.contentBinding.t.performClick();
        // Blanks only, which counts as empty: bob has no pending request afterwards.
        message.setText("   ");
        profile.contentBinding.p.performClick();
        AppRun.await(() -> true);
        assertFalse(flag(bob, alice, "pending_conversation_request_from_user"));

        message.setText("Hi Bob");
        profile.contentBinding.p.performClick();
        // The label switching to conversation_request_sent marks a successful send.
        AppRun.await(() -> profile.getString(R.string.conversation_request_sent).equals(profile.contentBinding.sendRequestTextView.getText().toString()));
        assertTrue(flag(bob, alice, "pending_conversation_request_from_user"));

        // The free requests are used up: the next one gets 403 00020 and the cooldown dialog.
        for (int i = 0; i < AppRun.server().store.freeConversationRequests; i++) {
            AppRun.Account other = AppRun.fresh("carol");
            AppRun.post("conversation/request/create", "token=" + alice.token + "&user_id=" + alice.userId
                    + "&request_user_id=" + other.userId + "&message=hello");
        }
        AppRun.Account dave = AppRun.fresh("dave");
        // Dave's profile is opened after the free requests are used up, so his is the request
        // refused.
        UserProfileActivity second = openProfile(alice, dave);
        second.contentBinding.t.performClick();
        ((EditText) second.contentBinding.l).setText("Hi Dave");
        second.contentBinding.p.performClick();
        // The wait also needs the dialog's view, because the time text is looked up in it.
        AppRun.await(() -> second.cooldownDialog != null && second.cooldownDialog.getView() != null);
        // The dialog asks the server for the cooldown and counts down the time left.
        TextView timeLeft = second.cooldownDialog.getView().findViewById(R.id.timeLeftTextView);
        // A non-empty text shows the dialog got the cooldown from the server and is counting.
        AppRun.await(() -> timeLeft.getText().length() > 0);
        // The refused request leaves dave with no pending request from alice.
        assertFalse(flag(dave, alice, "pending_conversation_request_from_user"));
    }

    @Test
    public void requestsFromTheViewedUserAreAnsweredOnTheProfile() throws Exception {
        AppRun.Account alice = AppRun.fresh("alice");
        AppRun.Account bob = AppRun.fresh("bob");
        // Bob sends both requests straight to the server before alice opens his profile.
        AppRun.post("follow/request/create", "token=" + bob.token + "&request_user_id=" + alice.userId);
        AppRun.post("conversation/request/create", "token=" + bob.token + "&request_user_id=" + alice.userId + "&message=hello+alice");
        UserProfileActivity profile = openProfile(alice, bob);
        assertEquals(View.VISIBLE, profile.followRequestBinding.getRoot().getVisibility());
        assertEquals(View.VISIBLE, profile.conversationRequestBinding.getRoot().getVisibility());
        // The message went out form-encoded as hello+alice; the plus decodes to a space, giving
        // hello alice.
        assertTrue(AppRun.texts(profile.conversationRequestBinding.getRoot()).contains("hello alice"));

        profile.followRequestBinding.approveButton.performClick();
        // Approving bob's follow request makes him alice's follower, read from alice's side.
        AppRun.await(() -> flag(alice, bob, "is_follower"));
        AppRun.await(() -> profile.contentBinding.removeFollowerButton.getVisibility() == View.VISIBLE);

        profile.conversationRequestBinding.approveButton.performClick();
        AppRun.await(() -> flag(alice, bob, "has_approved_conversation"));
        AppRun.await(() -> profile.contentBinding.o.isShown());

        profile.contentBinding.removeFollowerButton.performClick();
        // Removing the follower clears is_follower on the server.
        AppRun.await(() -> !flag(alice, bob, "is_follower"));
    }
}
