package com.talnofen.vanillapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.internal.firebase_auth_api.ma_2;
import com.talnofen.vanillapp.view.activity.HomeActivity;
import com.talnofen.vanillapp.view.activity.LocationActivity;
import com.talnofen.vanillapp.view.activity.UserProfileActivity;
import com.talnofen.vanillapp.view.dialogfragment.outgoinguservisits.OutgoingUserVisitsDialogFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My outgoing visits: the profiles I opened, listed from my profile's menu. */
@RunWith(RobolectricTestRunner.class)
public class OutgoingVisitsTest {
    private static int seq;

    private static AppRun.Account fresh(String name) {
        return AppRun.account(name + (++seq) + (System.nanoTime() % 100000));
    }

    /** Signed in, through the location screen to the home screen. */
    private static HomeActivity home(AppRun.Account account) throws Exception {
        AppRun.signIn(account);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity main = AppRun.launch().get();
        Intent[] next = new Intent[1];
        AppRun.await(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        Activity location = Robolectric.buildActivity(LocationActivity.class, next[0]).setup().get();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.14);
        fix.setLongitude(11.58);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        AppRun.await(() -> (next[0] = shadowOf(location).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(HomeActivity.class, next[0]).setup().get();
    }

    /** Opens the other user's profile through the app's profile navigation, which the server counts as a visit. */
    private static void visit(HomeActivity home, AppRun.Account other) {
        ma_2.u(home, other.userId, false);
        Intent open = shadowOf(home).getNextStartedActivity();
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, open).setup().get();
        AppRun.await(() -> other.username.equals(profile.contentBinding.usernameTextView.getText().toString()));
    }

    /** My profile tab, then its visited-profiles entry. */
    private static View openVisits(HomeActivity home) {
        home.tabLayout.getTabAt(4).select();
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentByTag("f4") != null
                && home.getSupportFragmentManager().findFragmentByTag("f4").getView() != null);
        home.getSupportFragmentManager().findFragmentByTag("f4").getView().findViewById(R.id.visitedProfilesButton).performClick();
        AppRun.await(() -> home.getSupportFragmentManager().findFragmentByTag("OUTGOING_USER_VISITS_DG") != null);
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("OUTGOING_USER_VISITS_DG");
        assertTrue(dialog instanceof OutgoingUserVisitsDialogFragment);
        AppRun.await(() -> dialog.getDialog() != null);
        return dialog.getDialog().getWindow().getDecorView();
    }

    private static List<SemanticsNode> nodes(View root) {
        List<SemanticsNode> out = new ArrayList<>();
        RootForTest compose = composeRoot(root);
        if (compose != null) {
            collect(compose.getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        return out;
    }

    private static RootForTest composeRoot(View v) {
        if (v instanceof RootForTest) {
            return (RootForTest) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RootForTest r = composeRoot(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }

    private static String text(SemanticsNode n) {
        List<AnnotatedString> text = n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text == null) {
            return null;
        }
        StringBuilder b = new StringBuilder();
        for (AnnotatedString t : text) {
            b.append(t.getText());
        }
        return b.toString();
    }

    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (SemanticsNode n : nodes(root)) {
            String t = text(n);
            if (t != null) {
                out.add(t);
            }
        }
        return out;
    }

    /** Taps the row that shows the text. */
    @SuppressWarnings("unchecked")
    private static void tap(View root, String shown) {
        for (SemanticsNode n : nodes(root)) {
            if (shown.equals(text(n))) {
                for (SemanticsNode p = n; p != null; p = p.getParent()) {
                    if (p.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                        AccessibilityAction<Function0<Boolean>> action = p.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
                        action.getAction().invoke();
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no row shows " + shown);
    }

    @Test
    public void profilesIOpenedAreListedNewestFirstAndOpenAgain() throws Exception {
        AppRun.Account uma = fresh("uma");
        AppRun.Account vic = fresh("vic");
        AppRun.Account wes = fresh("wes");
        HomeActivity home = home(uma);
        visit(home, vic);
        visit(home, wes);

        View dialog = openVisits(home);
        AppRun.await(() -> texts(dialog).contains(vic.username) && texts(dialog).contains(wes.username));
        List<String> shown = texts(dialog);
        assertTrue(shown.contains(home.getString(R.string.recently_visited)));
        assertTrue(shown.indexOf(wes.username) < shown.indexOf(vic.username));

        tap(dialog, vic.username);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertNotNull(open);
        assertEquals(UserProfileActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(vic.userId, open.getIntExtra(UserProfileActivity.EXTRA_USER_ID, 0));
    }
}
