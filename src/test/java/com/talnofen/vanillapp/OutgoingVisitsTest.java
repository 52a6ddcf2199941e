/*
 * Checks the visited-profiles dialog under Robolectric. visit opens another user's profile from
 * the home screen and waits until it has loaded. openVisits opens the dialog from the profile tab
 * and returns its window's root view, and tap clicks a Compose row found through ComposeTree's
 * semantics nodes. The test visits two users in order, then expects both names listed with the
 * later visit first, and a tap on a name to start that user's profile.
 */
package com.talnofen.vanillapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.internal.firebase_auth_api.ma_2;
import com.talnofen.vanillapp.view.activity.HomeActivity;
import com.talnofen.vanillapp.view.activity.UserProfileActivity;
import com.talnofen.vanillapp.view.dialogfragment.outgoinguservisits.OutgoingUserVisitsDialogFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My outgoing visits: the profiles I opened, listed from my profile's menu. */
@RunWith(RobolectricTestRunner.class)
public class OutgoingVisitsTest {
    /** Signed in, through the location screen to the home screen. */
    private static HomeActivity home(AppRun.Account account) throws Exception {
        return AppRun.home(account, 48.14, 11.58);
    }

    /** Opens the other user's profile through the app's profile navigation, which the server counts as a visit. */
    private static void visit(HomeActivity home, AppRun.Account other) {
        ma_2.u(home, other.userId, false);
        // Builds UserProfileActivity from the intent started on home and waits until it shows the
        // other username, so each visit has completed before the next one starts.
        Intent open = shadowOf(home).getNextStartedActivity();
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, open).setup().get();
        AppRun.await(() -> other.username.equals(profile.contentBinding.usernameTextView.getText().toString()));
    }

    /** My profile tab, then its visited-profiles entry. */
    private static View openVisits(HomeActivity home) {
        home.tabLayout.getTabAt(4).select();
        // Waits for the fragment tagged "f4" to exist and have a view before its
        // visitedProfilesButton can be found.
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentByTag("f4") != null
                && home.getSupportFragmentManager().findFragmentByTag("f4").getView() != null);
        home.getSupportFragmentManager().findFragmentByTag("f4").getView().findViewById(R.id.visitedProfilesButton).performClick();
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentByTag("OUTGOING_USER_VISITS_DG") != null);
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("OUTGOING_USER_VISITS_DG");
        assertTrue(dialog instanceof OutgoingUserVisitsDialogFragment);
        // The DialogFragment may not have created its Dialog yet when found, so the test waits for
        // it; the decor view returned is the root that ComposeTree searches.
        AppRun.await(() -> dialog.getDialog() != null);
        return dialog.getDialog().getWindow().getDecorView();
    }

    /** Taps the row that shows the text. */
    private static void tap(View root, String shown) {
        for (SemanticsNode n : ComposeTree.nodes(root)) {
            if (shown.equals(ComposeTree.text(n))) {
                // Walks from the node with the exact text up through its parents to the first one
                // carrying an OnClick action, because the text node itself need not be clickable;
                // throws if no node shows the text.
                for (SemanticsNode p = n; p != null; p = p.getParent()) {
                    if (p.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                        ComposeTree.click(p);
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no row shows " + shown);
    }

    @Test
    public void profilesIOpenedAreListedNewestFirstAndOpenAgain() throws Exception {
        AppRun.Account uma = AppRun.fresh("uma");
        AppRun.Account vic = AppRun.fresh("vic");
        AppRun.Account wes = AppRun.fresh("wes");
        HomeActivity home = home(uma);
        visit(home, vic);
        visit(home, wes);

        View dialog = openVisits(home);
        AppRun.await(() -> ComposeTree.texts(dialog).contains(vic.username) && ComposeTree.texts(dialog).contains(wes.username));
        List<String> shown = ComposeTree.texts(dialog);
        assertTrue(shown.contains(home.getString(R.string.recently_visited)));
        // wes was visited after vic, so a newest-first list puts wes at the smaller index.
        assertTrue(shown.indexOf(wes.username) < shown.indexOf(vic.username));

        tap(dialog, vic.username);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertNotNull(open);
        assertEquals(UserProfileActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(vic.userId, open.getIntExtra(UserProfileActivity.EXTRA_USER_ID, 0));
    }
}
