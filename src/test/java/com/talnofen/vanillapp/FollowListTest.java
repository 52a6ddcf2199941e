package com.talnofen.vanillapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.firebase_auth_api.ma_2;
import com.talnofen.vanillapp.view.activity.FollowListActivity;
import com.talnofen.vanillapp.view.activity.UserProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Followers and followings of a user, opened from the user's profile, loaded page by page. */
@RunWith(RobolectricTestRunner.class)
public class FollowListTest {
    /** A new process: the app's legacy client is built once per process, on its first context. */
    @Before
    public void freshProcess() {
        app.events.AppHelper.client = null;
        app.events.AppHelper.retrofit = null;
    }

    private static int seq;

    private static AppRun.Account fresh(String name) {
        return AppRun.account(name + (++seq) + (System.nanoTime() % 100000));
    }

    private static Intent next(Activity from, Class<?> type) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && !type.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    @Test
    public void followersOfAUserOpenFromTheProfileAndLoadTheNextPageAtTheEnd() throws Exception {
        AppRun.Account alice = fresh("alice");
        AppRun.Account bob = fresh("bob");
        int followers = 21;
        for (int i = 0; i < followers; i++) {
            AppRun.Account fan = fresh("fan");
            AppRun.post("follow/request/create", "token=" + fan.token + "&request_user_id=" + bob.userId);
            AppRun.post("follow/request/accept", "token=" + bob.token + "&user_id=" + bob.userId + "&request_user_id=" + fan.userId);
        }
        AppRun.signIn(alice);
        Activity main = AppRun.launch().get();
        ma_2.u(main, bob.userId, false);
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, next(main, UserProfileActivity.class)).setup().get();
        AppRun.await(() -> String.valueOf(followers).equals(profile.contentBinding.followersCountTextView.getText().toString()));

        profile.contentBinding.followersContainer.performClick();
        Intent intent = next(profile, FollowListActivity.class);
        assertEquals("followers", intent.getStringExtra("case"));
        FollowListActivity list = Robolectric.buildActivity(FollowListActivity.class, intent).setup().get();
        assertTrue(AppRun.texts(list.getWindow().getDecorView()).contains(list.getString(R.string.followers)));
        RecyclerView recycler = list.findViewById(R.id.followListRecyclerView);
        AppRun.await(() -> recycler.getAdapter().getItemCount() == list.getPageSize());

        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        layout(list);
        AppRun.await(() -> recycler.getAdapter().getItemCount() == followers);
        assertEquals(2, list.getCurrentPage());
    }
}
