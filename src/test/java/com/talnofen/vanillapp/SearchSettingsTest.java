/*
 * Robolectric tests that drive the search settings screen of a signed-in account and check each
 * change against the backend through AppRun.post. open() walks from the home screen through the
 * profile tab to the settings button, then builds the started SearchSettingsActivity and waits
 * until its settingsLoaded flag is set. as() signs each backend request with the account's token
 * and user id. withId collects views by id in layout order, so the blocked-users test can pick the
 * row it needs. Each test makes its own accounts, so server state from one test does not reach
 * another.
 */
package com.talnofen.vanillapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.talnofen.vanillapp.view.activity.HomeActivity;
import com.talnofen.vanillapp.view.activity.SearchSettingsActivity;
import com.talnofen.vanillapp.view.fragment.MyProfileFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Search settings (hidden profile, talkative, filters) and the blocked users. */
@RunWith(RobolectricTestRunner.class)
public class SearchSettingsTest {

    /**
     * Puts the account's token and user_id before the extra fields, so "is_hidden=1" becomes
     * "token=T&user_id=7&is_hidden=1". An empty form leaves a trailing "&".
     */
    private static String as(AppRun.Account a, String path, String form) {
        return AppRun.post(path, "token=" + a.token + "&user_id=" + a.userId + "&" + form);
    }

    /** Signs in, follows the app through the location screen to home, the profile tab and "search settings". */
    @SuppressWarnings("unchecked")
    private static SearchSettingsActivity open(AppRun.Account me) throws Exception {
        HomeActivity home = AppRun.home(me);
        // Selects the fifth tab; the loop below only accepts a MyProfileFragment, so a different
        // tab here would leave it waiting.
        home.tabLayout.getTabAt(4).select();
        // One-element array so the lambda can hand the found button back, since captured locals
        // must be effectively final.
        View[] button = new View[1];
        // The fragment and its view only appear once the tab selection has been processed, so the
        // search is repeated until a MyProfileFragment with an inflated view yields the button.
        AppRun.await(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof MyProfileFragment && f.getView() != null) button[0] = f.getView().findViewById(R.id.userPreferencesButton);
            }
            return button[0] != null;
        });
        button[0].performClick();
        // Robolectric records the start but does not run it, so the intent is taken from the
        // shadow and the activity is built from it with the same extras.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchSettingsActivity.class.getName(), intent.getComponent().getClassName());
        SearchSettingsActivity settings = Robolectric.buildActivity(SearchSettingsActivity.class, intent).setup().get();
        // Waiting for the loaded settings means the switches show the server's values rather than
        // the layout defaults.
        AppRun.await(() -> settings.settingsLoaded);
        return settings;
    }

    /**
     * Depth-first and pre-order: a view is checked before its children, and children in index
     * order, so matches come out in layout order. The list passed in is filled and returned.
     */
    private static List<View> withId(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) withId(((ViewGroup) v).getChildAt(i), id, out);
        }
        return out;
    }

    @Test
    public void hidingTheProfileIsSaved() throws Exception {
        AppRun.Account alice = AppRun.account("s9alice");
        SearchSettingsActivity settings = open(alice);
        SwitchCompat hidden = settings.findViewById(R.id.isHiddenSwitch);
        // A fresh account starts out not hidden.
        assertFalse(hidden.isChecked());
        hidden.performClick();
        // Polls the server's copy of the settings until it holds is_hidden as 1, then waits for
        // the screen to mark itself as changed.
        AppRun.await(() -> as(alice, "user/search_settings", "").contains("\"is_hidden\":1"));
        AppRun.await(() -> settings.settingsChanged);
    }

    @Test
    public void talkativeAndFiltersGoToTheServerAndNoBlockedUsersIsSaid() throws Exception {
        AppRun.Account alice = AppRun.account("s9ann");
        SearchSettingsActivity settings = open(alice);
        SwitchCompat talkative = settings.findViewById(R.id.talkativeSwitch);
        // Expects the opposite of whatever the switch showed, so the test does not depend on the
        // default; for example, was=false expects "talkative":1.
        boolean was = talkative.isChecked();
        talkative.performClick();
        // Waits until the switch is enabled again and shows the flipped state; the server is then
        // read once, with no further polling.
        AppRun.await(() -> talkative.isEnabled() && talkative.isChecked() != was);
        assertTrue(as(alice, "user/search_settings", "").contains("\"talkative\":" + (was ? 0 : 1)));
        CheckBox male = settings.findViewById(R.id.filterMaleCheckBox);
        boolean maleWas = male.isChecked();
        male.performClick();
        // The same flip check for the male filter, polling until the server has it.
        AppRun.await(() -> as(alice, "user/search_settings", "").contains("\"filter_male\":" + (maleWas ? 0 : 1)));
        // nobody is blocked: the blocked users page says so instead of showing a list
        settings.findViewById(R.id.blockedUsersButton).performClick();
        AppRun.await(() -> {
            View empty = settings.findViewById(R.id.noBlockedUsersLayout);
            // The empty-state view must be visible at full alpha, and the list must be gone.
            return empty != null && empty.getVisibility() == View.VISIBLE && empty.getAlpha() == 1f
                    && settings.findViewById(R.id.blockedUsersRecyclerView).getVisibility() == View.GONE;
        });
    }

    @Test
    public void blockedUsersAreListedAndUnblocked() throws Exception {
        AppRun.Account alice = AppRun.account("b9alice");
        AppRun.Account bob = AppRun.account("b9bob");
        AppRun.Account carol = AppRun.account("b9carol");
        // The blocks are made through the API before the screen opens, so they are part of what it
        // loads.
        as(alice, "user/block/create", "block_user_id=" + bob.userId);
        as(alice, "user/block/create", "block_user_id=" + carol.userId);
        SearchSettingsActivity settings = open(alice);
        View content = settings.findViewById(R.id.searchSettingsContent);
        // Waits until the screen's texts include "2", the number of blocked users.
        AppRun.await(() -> AppRun.texts(content).contains("2"));
        settings.findViewById(R.id.blockedUsersButton).performClick();
        View list = settings.findViewById(R.id.blockedUsersFragmentContainer);
        AppRun.await(() -> AppRun.texts(list).contains("b9bob") && AppRun.texts(list).contains("b9carol"));
        // Row order is whatever the list shows: bob's row is 0 if his name comes first, else 1.
        // This relies on one unblock button per row, in row order, which withId's pre-order walk
        // keeps.
        int bobRow = AppRun.texts(list).indexOf("b9bob") < AppRun.texts(list).indexOf("b9carol") ? 0 : 1;
        withId(list, R.id.unblockButton, new ArrayList<>()).get(bobRow).performClick();
        // Waits until bob leaves the server's block list; carol must still be on it, so only the
        // tapped row was unblocked.
        AppRun.await(() -> !as(alice, "user/block/list", "").contains("b9bob"));
        assertTrue(as(alice, "user/block/list", "").contains("b9carol"));
    }
}
