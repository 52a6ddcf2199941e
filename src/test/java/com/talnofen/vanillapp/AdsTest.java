/*
 * Drives two video-call scenarios from app start against the backend replacement that AppRun runs.
 * Both accounts are created fresh, one asks the other to chat over the REST API, and chatWith
 * walks the app from launch through the profile screen into the chat. For an unpaid caller the
 * test checks that a dialog about ads comes before any activity starts, and that confirming it
 * still starts the call when no ad loads. For a premium caller it checks that no new dialog
 * appears and the call starts at once. assertVideoCallWith reads the chat's next started intent,
 * so chatWith must leave none queued.
 */
package com.talnofen.vanillapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.internal.firebase_auth_api.ma_2;
import com.talnofen.vanillapp.view.activity.UserConversationActivity;
import com.talnofen.vanillapp.view.activity.UserProfileActivity;
import com.talnofen.vanillapp.view.activity.VideoCallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Ads: the rewarded ad before a video call, and the "no ads" perk of premium. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /** me asks other to chat and other approves, then me opens the chat from other's profile. */
    private static UserConversationActivity chatWith(AppRun.Account me, AppRun.Account other) throws Exception {
        // The request and its acceptance are sent over HTTP as each user, so the two are already
        // chat partners when the app starts.
        AppRun.post("conversation/request/create", "token=" + me.token + "&user_id=" + me.userId + "&request_user_id=" + other.userId + "&message=hi");
        AppRun.post("conversation/request/accept", "token=" + other.token + "&user_id=" + other.userId + "&request_user_id=" + me.userId);
        AppRun.signIn(me);
        Activity main = AppRun.launch().get();
        // Waits until the launched activity has started another one before going on.
        AppRun.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        ma_2.u(main, other.userId, false);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Drains the intents started from main until one names UserProfileActivity.
        while (!UserProfileActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(main).getNextStartedActivity();
        }
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, intent).setup().get();
        AppRun.await(() -> profile.contentBinding.o.getVisibility() == View.VISIBLE);
        profile.contentBinding.o.performClick();
        // The chat is built from the profile's next started intent.
        UserConversationActivity chat = Robolectric.buildActivity(UserConversationActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        AppRun.await(() -> AppRun.texts(chat.getWindow().getDecorView()).contains(other.username));
        // getNextStartedActivity consumes one intent per call, so this empties the queue and the
        // next intent read is the one the call button starts.
        while (shadowOf(chat).getNextStartedActivity() != null) {
            // screens started before the chat
        }
        return chat;
    }

    private static void assertVideoCallWith(Activity chat, AppRun.Account other) {
        Intent call = shadowOf(chat).getNextStartedActivity();
        assertEquals(VideoCallActivity.class.getName(), call.getComponent().getClassName());
        // The extra is a string, so the int user id is compared through String.valueOf.
        assertEquals(String.valueOf(other.userId), call.getStringExtra("receiver_user_id"));
    }

    @Test
    public void videoCallOfAnUnpaidAccountWaitsForARewardedAd() throws Exception {
        AppRun.Account bob = AppRun.fresh("bob");
        UserConversationActivity chat = chatWith(AppRun.fresh("alice"), bob);

        chat.findViewById(R.id.videoCallButton).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(ask.getWindow().getDecorView()).contains(chat.getString(R.string.ads_for_video_call)));
        // While the dialog asks, the chat has started nothing.
        assertNull(shadowOf(chat).getNextStartedActivity());

        // The ad service loads nothing; the app reports it and lets the call start anyway.
        ask.findViewById(R.id.confirmButton).performClick();
        AppRun.await(() -> shadowOf(chat).peekNextStartedActivity() != null);
        assertNull(chat.rewardedAd);
        assertVideoCallWith(chat, bob);
    }

    @Test
    public void premiumCallsWithoutAds() throws Exception {
        AppRun.Account paid = AppRun.fresh("paid");
        AppRun.server().grantSubscription(paid.userId);
        AppRun.Account bob = AppRun.fresh("bob");
        UserConversationActivity chat = chatWith(paid, bob);

        Dialog before = ShadowDialog.getLatestDialog();
        chat.findViewById(R.id.videoCallButton).performClick();
        // Showing a dialog would replace the latest one, so the same reference before and after
        // the click means none was shown.
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertVideoCallWith(chat, bob);
    }
}
