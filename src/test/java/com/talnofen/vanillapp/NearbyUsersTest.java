/*
 * Drives the home screen's nearby-users tab under Robolectric against the test server. person
 * registers accounts with complete profiles placed close to the point usersTab signs in from. The
 * tests then switch the tabs above the grid, apply filters and scroll, checking the usernames the
 * grid's adapter holds. The grid is read through its ConcatAdapter rather than through drawn
 * views, except where a card is clicked, and layout forces a fixed-size pass so the RecyclerView
 * has bound children before the tree is searched.
 */
package com.talnofen.vanillapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.hp;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.tabs.TabLayout;
import com.talnofen.vanillapp.view.activity.HomeActivity;
import com.talnofen.vanillapp.view.activity.UserProfileActivity;
import com.talnofen.vanillapp.view.fragment.NearbyUsersFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dialog.FiltersDialog;
import ui.adapter.NearbyUsersAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The users tab of the home screen: nearby users with their tabs, filters and paging. */
@RunWith(RobolectricTestRunner.class)
public class NearbyUsersTest {
    /**
     * Counter appended to each name, together with part of System.nanoTime, so repeated calls with
     * the same name, such as the seventeen "sam" accounts, get distinct usernames.
     */
    private static int seq;

    /** An account with a complete profile (birth date, sexual preference, looking for) at a place. */
    private static AppRun.Account person(String name, String birthDate, int preference, int lookingFor) {
        // For example, person("max", ...) as the second call gives "max2" followed by a number
        // below 100000.
        AppRun.Account a = AppRun.account(name + (++seq) + (System.nanoTime() % 100000));
        String auth = "token=" + a.token + "&user_id=" + a.userId;
        // Four updates in order: birth date, sexual preference through user/update/selection,
        // looking for, then a location 0.01 degrees off from the 48.14, 11.58 point usersTab signs
        // in from, in both coordinates.
        AppRun.post("user/update/detail", auth + "&key=birth_date&value=0&text=" + birthDate);
        AppRun.post("user/update/selection", auth + "&selection=" + preference);
        AppRun.post("user/update/detail", auth + "&key=looking_for&value=" + lookingFor + "&text=");
        AppRun.post("user/update/location", auth + "&coordinates_latitude=48.15&coordinates_longitude=11.59");
        return a;
    }

    /** Signed in, through the location screen to the home screen, then its users tab. */
    private static NearbyUsersFragment usersTab(AppRun.Account account) throws Exception {
        HomeActivity home = AppRun.home(account, 48.14, 11.58);
        home.tabLayout.getTabAt(1).select();
        // Waits for the fragment tagged "f1", then for its binding and a non-empty user list, so
        // every test starts with a first answer loaded.
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentByTag("f1") != null);
        NearbyUsersFragment fragment = (NearbyUsersFragment) home.getSupportFragmentManager().findFragmentByTag("f1");
        AppRun.await(() -> fragment.getBinding() != null && !users(fragment).isEmpty());
        return fragment;
    }

    private static RecyclerView grid(NearbyUsersFragment fragment) {
        return (RecyclerView) fragment.getBinding().e0;
    }

    /** The users the grid holds, in order. */
    @SuppressWarnings("unchecked")
    private static List<com.talnofen.vanillapp.model.user.User> users(NearbyUsersFragment fragment) {
        ConcatAdapter concat = (ConcatAdapter) grid(fragment).getAdapter();
        // Takes the fourth adapter of the ConcatAdapter as the NearbyUsersAdapter and reads its
        // users field on every call, so each call sees the list as it is now; a change in adapter
        // order would break the cast.
        return ((NearbyUsersAdapter) concat.getAdapters().get(3)).users;
    }

    private static List<String> names(NearbyUsersFragment fragment) {
        List<String> out = new ArrayList<>();
        for (com.talnofen.vanillapp.model.user.User u : users(fragment)) {
            out.add(u.getUsername());
        }
        return out;
    }

    private static void layout(View view) {
        // Measures exactly 1080 by 1920 and lays out, so the RecyclerView binds children before
        // find and card search them.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Picks one of the case tabs above the grid (0 nearby, 1 online, 2 premium, 3 newest). */
    private static void caseTab(NearbyUsersFragment fragment, int index) {
        RecyclerView grid = grid(fragment);
        // Scrolling to the top first brings the header row that holds the TabLayout into the tree,
        // where find can locate it; otherwise the assertion fails.
        grid.scrollToPosition(0);
        layout(grid);
        TabLayout tabs = find(grid, TabLayout.class);
        assertNotNull(tabs);
        tabs.getTabAt(index).select();
    }

    /**
     * Depth-first search that returns the first view, the root included, that is an instance of
     * the type, or null.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown card with the given username: the clickable view around its name. */
    private static View card(View v, String username) {
        if (v instanceof TextView && username.equals(((TextView) v).getText().toString())) {
            View p = v;
            // Climbs from the TextView whose text equals the username exactly to the nearest
            // ancestor with a click listener, which is taken as the card.
            while (p != null && !p.hasOnClickListeners()) {
                p = (View) p.getParent();
            }
            return p;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = card(((ViewGroup) v).getChildAt(i), username);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void newestUsersShowAndATapOpensTheProfile() throws Exception {
        AppRun.Account lea = person("lea", "1992-03-01", 2, 1);
        AppRun.Account max = person("max", "1990-06-15", 2, 1);
        AppRun.Account noa = person("noa", "1988-09-09", 1, 2);
        NearbyUsersFragment fragment = usersTab(lea);
        // The signed-in account does not appear in its own list.
        assertFalse(names(fragment).contains(lea.username));

        // noa was created last and max before it, so on the newest tab noa comes first and max
        // second; lea, created earlier, is the viewer.
        caseTab(fragment, 3);
        AppRun.await(() -> names(fragment).size() >= 2 && names(fragment).get(0).equals(noa.username));
        assertEquals(max.username, names(fragment).get(1));

        RecyclerView grid = grid(fragment);
        layout(grid);
        View card = card(grid, max.username);
        assertNotNull(card);
        card.performClick();
        // The click is expected to start UserProfileActivity with max's id in EXTRA_USER_ID;
        // building it from that intent and waiting for the username confirms the profile loads.
        Intent open = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(max.userId, open.getIntExtra(UserProfileActivity.EXTRA_USER_ID, 0));
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, open).setup().get();
        AppRun.await(() -> max.username.equals(profile.contentBinding.usernameTextView.getText().toString()));
    }

    @Test
    public void filtersNarrowTheListAndClearingThemRestoresIt() throws Exception {
        AppRun.Account olga = person("olga", "1991-01-01", 2, 1);
        AppRun.Account old = person("pete", "1946-05-05", 3, 3);
        NearbyUsersFragment fragment = usersTab(olga);
        hp binding = fragment.getBinding();

        // Ages 79 to 80 and bisexual: only the old account matches.
        ((View) binding.c0).performClick();
        FiltersDialog filters = (FiltersDialog) ShadowDialog.getLatestDialog();
        ((RangeSlider) filters.findViewById(R.id.filterAgeRangeSlider)).setValues(Arrays.asList(79f, 80f));
        ChipGroup preference = filters.findViewById(R.id.filterSexualPreferenceChipGroup);
        for (int i = 0; i < preference.getChildCount(); i++) {
            Chip chip = (Chip) preference.getChildAt(i);
            // Keeps only the chip tagged Integer 3, which matches pete's preference of 3, and
            // unchecks the rest; a tag of another type never equals the Integer.
            chip.setChecked(Integer.valueOf(3).equals(chip.getTag()));
        }
        filters.findViewById(R.id.filterApplyButton).performClick();
        // Comparing the whole list requires pete to be the only user left, not merely present.
        AppRun.await(() -> names(fragment).equals(Arrays.asList(old.username)));

        // Looking for something else as well: nothing matches, and the clear button shows.
        ((View) binding.c0).performClick();
        FiltersDialog again = (FiltersDialog) ShadowDialog.getLatestDialog();
        ChipGroup lookingFor = again.findViewById(R.id.filterLookingForChipGroup);
        for (int i = 0; i < lookingFor.getChildCount(); i++) {
            Chip chip = (Chip) lookingFor.getChildAt(i);
            // Only the looking-for chip tagged 1 stays checked, while pete was registered with
            // looking for 3. With the earlier age and preference filters still in place, the list
            // ends up empty.
            chip.setChecked(Integer.valueOf(1).equals(chip.getTag()));
        }
        again.findViewById(R.id.filterApplyButton).performClick();
        AppRun.await(() -> ((View) binding.b0).getVisibility() == View.VISIBLE);
        assertEquals(fragment.getString(R.string.no_users_result_with_filters), ((TextView) binding.b0).getText().toString());
        assertEquals(View.VISIBLE, ((View) binding.X).getVisibility());

        ((View) binding.X).performClick();
        // After the click the test expects at least two users again, pete among them, and the
        // empty-result text hidden.
        AppRun.await(() -> names(fragment).size() >= 2);
        assertTrue(names(fragment).contains(old.username));
        assertEquals(View.GONE, ((View) binding.b0).getVisibility());
    }

    @Test
    public void premiumTabShowsPaidAccountsAndScrollingLoadsTheNextPage() throws Exception {
        AppRun.Account quinn = person("quinn", "1993-02-02", 2, 1);
        AppRun.Account paid = person("rita", "1994-04-04", 2, 1);
        AppRun.server().grantSubscription(paid.userId);
        AppRun.Account last = null;
        // Seventeen extra accounts give the newest tab more than one page, so the first answer
        // fills pageSize and scrolling has more to fetch.
        for (int i = 0; i < 17; i++) {
            last = person("sam", "1990-01-01", 1, 1);
        }
        final String newest = last.username;
        NearbyUsersFragment fragment = usersTab(quinn);

        caseTab(fragment, 2);
        // the nearby list shown before holds the paid account too: wait for the premium answer
        AppRun.await(() -> names(fragment).contains(paid.username) && users(fragment).stream().allMatch(u -> u.isSubscribed() == 1));
        // Beyond the wait, list equality requires the paid account to be the only one shown; quinn
        // and the sam accounts have no subscription.
        assertEquals(Arrays.asList(paid.username), names(fragment));

        caseTab(fragment, 3);
        // The last sam created is the newest account, so it must head the list.
        AppRun.await(() -> !names(fragment).isEmpty() && names(fragment).get(0).equals(newest));
        assertEquals(fragment.pageSize, users(fragment).size());
        assertEquals(1, fragment.currentPage);
        RecyclerView grid = grid(fragment);
        layout(grid);
        // Scrolling to the final adapter position and laying out again is expected to request page
        // 2, which raises currentPage and grows the list past pageSize.
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        layout(grid);
        AppRun.await(() -> fragment.currentPage == 2 && users(fragment).size() > fragment.pageSize);
    }
}
