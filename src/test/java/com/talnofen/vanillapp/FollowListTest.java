/*
 * Checks that the followers list opened from another user's profile shows one page first and
 * fetches the rest once scrolled to its end. The test seeds the backend with 21 accepted followers
 * of bob, signs in as alice, and then builds each screen with Robolectric from the intent the
 * previous screen started: main, bob's profile, then FollowListActivity. The profile's follower
 * count is awaited before the tap, so the list opens on loaded data. The page size is read from
 * the list itself, and the total and page counter are checked after the scroll.
 */
package com.talnofen.vanillapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.firebase_auth_api.ma_2;
import com.talnofen.vanillapp.view.activity.FollowListActivity;
import com.talnofen.vanillapp.view.activity.UserProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Followers and followings of a user, opened from the user's profile, loaded page by page. */
@RunWith(RobolectricTestRunner.class)
public class FollowListTest {
    @Test
    public void followersOfAUserOpenFromTheProfileAndLoadTheNextPageAtTheEnd() throws Exception {
        AppRun.Account alice = AppRun.fresh("alice");
        AppRun.Account bob = AppRun.fresh("bob");
        // 21 has to exceed one page but fit in two: the first load must equal getPageSize() and
        // the second must reach 21, so the page size has to lie between 11 and 20 for this test to
        // hold.
        int followers = 21;
        for (int i = 0; i < followers; i++) {
            AppRun.Account fan = AppRun.fresh("fan");
            // Each fan asks to follow and bob accepts with his own token, so every one of the 21
            // counts as an accepted follower.
            AppRun.post("follow/request/create", "token=" + fan.token + "&request_user_id=" + bob.userId);
            AppRun.post("follow/request/accept", "token=" + bob.token + "&user_id=" + bob.userId + "&request_user_id=" + fan.userId);
        }
        AppRun.signIn(alice);
        Activity main = AppRun.launch().get();
        ma_2.u(main, bob.userId, false);
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, AppRun.next(main, UserProfileActivity.class)).setup().get();
        // The count text reading "21" shows bob's details have arrived before the followers area
        // is tapped.
        AppRun.await(() -> String.valueOf(followers).equals(profile.contentBinding.followersCountTextView.getText().toString()));

        profile.contentBinding.followersContainer.performClick();
        Intent intent = AppRun.next(profile, FollowListActivity.class);
        // The list screen is opened with a "case" extra, and the followers view is the one
        // expected here.
        assertEquals("followers", intent.getStringExtra("case"));
        FollowListActivity list = Robolectric.buildActivity(FollowListActivity.class, intent).setup().get();
        assertTrue(AppRun.texts(list.getWindow().getDecorView()).contains(list.getString(R.string.followers)));
        RecyclerView recycler = list.findViewById(R.id.followListRecyclerView);
        // The first load is expected to hold exactly one page, not all 21 rows.
        AppRun.await(() -> recycler.getAdapter().getItemCount() == list.getPageSize());

        // The jump to the last row is followed by a layout of the screen so the scroll takes
        // effect before waiting for the second page.
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        AppRun.layout(list);
        AppRun.await(() -> recycler.getAdapter().getItemCount() == followers);
        // With both pages loaded, the page counter reads 2.
        assertEquals(2, list.getCurrentPage());
    }
}
