/*
 * Checks the premium settings screen end to end. A helper signs in, builds the home screen and
 * waits for the own-profile tab, whose button starts the settings screen. The switches on that
 * screen are found in the Compose semantics tree by their toggleable state and clicked. Their
 * effect is then read back from the server with a direct authorized GET. A paid account changes
 * both settings and leaves with RESULT_OK; an unpaid one sees no button and, when the screen is
 * opened anyway, has it closed with a toast.
 */
package com.talnofen.vanillapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.state.ToggleableState;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talnofen.vanillapp.view.activity.HomeActivity;
import com.talnofen.vanillapp.view.activity.subscriptionsettings.UserSubscriptionSettingsActivity;
import com.talnofen.vanillapp.view.fragment.MyProfileFragment;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The premium settings screen (anonymous visits, reading without read receipts). */
@RunWith(RobolectricTestRunner.class)
public class PremiumSettingsTest {
    /** Signs in, lets the app validate the session, and shows the own-profile tab of the home screen. */
    private static MyProfileFragment profileTab(AppRun.Account account) throws Exception {
        AppRun.signIn(account);
        Activity main = AppRun.launch().get();
        // The start screen starting its next activity marks the end of the session check; the home
        // screen is then built directly instead of following that intent.
        AppRun.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(main, HomeActivity.class)).setup().get();
        home.tabLayout.getTabAt(4).select();
        View root = home.getWindow().getDecorView();
        // Measures and lays out the decor view at a fixed 1080 by 1920 pixels, so the views of the
        // selected tab get real sizes before they are searched or clicked.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // A one-element array, because the lambda may only capture effectively final locals; it
        // carries the fragment found out of the polling lambda.
        MyProfileFragment[] tab = new MyProfileFragment[1];
        AppRun.await(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                // Only a fragment with a created view counts, since callers look up a button in
                // getView() right away.
                if (f instanceof MyProfileFragment && f.getView() != null) {
                    tab[0] = (MyProfileFragment) f;
                }
            }
            return tab[0] != null;
        });
        return tab[0];
    }

    /** The switches of the screen in order, as on (true) or off. */
    private static List<SemanticsNode> switches(Activity activity) {
        // Keeps the semantics nodes that carry a toggleable state, in the order ComposeTree.nodes
        // returns them, so index 0 and 1 are the first and second switch.
        List<SemanticsNode> out = new ArrayList<>();
        for (SemanticsNode n : ComposeTree.nodes(activity.getWindow().getDecorView())) {
            if (n.getConfig().contains(SemanticsProperties.INSTANCE.getToggleableState())) {
                out.add(n);
            }
        }
        return out;
    }

    private static boolean on(SemanticsNode node) {
        // Off and Indeterminate both give false.
        return node.getConfig().get(SemanticsProperties.INSTANCE.getToggleableState()) == ToggleableState.On;
    }

    /** The account's premium settings as the server holds them. */
    private static JsonObject serverSettings(AppRun.Account account) {
        try {
            return read(account);
        } catch (IOException e) {
            // Rethrown unchecked, so the polling lambdas in the test can call it without handling
            // IOException.
            throw new java.io.UncheckedIOException(e);
        }
    }

    private static JsonObject read(AppRun.Account account) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(AppRun.server().origin() + "/app-api/api/v1/user_subscription_settings").openConnection();
        // The account's own bearer token, so the answer reflects that account on the server and
        // not the app's local state.
        c.setRequestProperty("Authorization", "Bearer " + account.token);
        // getInputStream throws an IOException on an error status such as 403; try-with-resources
        // closes the stream.
        try (InputStream in = c.getInputStream()) {
            // Returns only the nested user_subscription_settings object, whose numeric flags the
            // test compares with 1.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonObject("user_subscription_settings");
        }
    }

    @Test
    public void paidAccountTurnsOnAnonymousVisitsAndInvisibleReading() throws Exception {
        AppRun.Account gina = AppRun.fresh("gina");
        // The subscription is granted before the app starts, so the profile tab can show the
        // settings button.
        AppRun.server().grantSubscription(gina.userId);
        MyProfileFragment tab = profileTab(gina);
        View button = tab.getView().findViewById(R.id.subscriptionSettingsButton);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        // The click only records the started intent under Robolectric, so the screen is built from
        // that intent.
        Intent intent = shadowOf(tab.requireActivity()).getNextStartedActivity();
        UserSubscriptionSettingsActivity screen = Robolectric.buildActivity(UserSubscriptionSettingsActivity.class, intent).setup().get();
        AppRun.await(() -> switches(screen).size() == 2);
        assertTrue(ComposeTree.texts(screen.getWindow().getDecorView()).contains(screen.getString(R.string.sub_feature_visit_anonymously)));
        assertTrue(ComposeTree.texts(screen.getWindow().getDecorView()).contains(screen.getString(R.string.sub_feature_no_read_receipt)));
        // The first switch, which the next step ties to anonymous_profile_visits, starts off.
        assertEquals(false, on(switches(screen).get(0)));

        ComposeTree.click(switches(screen).get(0));
        // The server value is polled first; the switch then only has to show on.
        AppRun.await(() -> serverSettings(gina).get("anonymous_profile_visits").getAsInt() == 1);
        AppRun.await(() -> on(switches(screen).get(0)));
        ComposeTree.click(switches(screen).get(1));
        AppRun.await(() -> serverSettings(gina).get("invisible_conversation_read").getAsInt() == 1);
        // The second change left the first setting at 1, so each switch updates only its own
        // field.
        assertEquals(1, serverSettings(gina).get("anonymous_profile_visits").getAsInt());

        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(screen.isFinishing());
        // Leaving by back press finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void screenClosesForAnUnpaidAccount() throws Exception {
        AppRun.Account hank = AppRun.fresh("hank");
        MyProfileFragment tab = profileTab(hank);
        assertEquals(View.GONE, tab.getView().findViewById(R.id.subscriptionSettingsButton).getVisibility());

        // Opened anyway (as a stale local flag would), the server refuses and the screen closes.
        UserSubscriptionSettingsActivity screen = Robolectric.buildActivity(UserSubscriptionSettingsActivity.class,
                new Intent(tab.requireContext(), UserSubscriptionSettingsActivity.class)).setup().get();
        // The test waits for the screen to finish by itself; the toast then gives the reason.
        AppRun.await(screen::isFinishing);
        assertEquals(screen.getString(R.string.subscription_required), ShadowToast.getTextOfLatestToast());
    }
}
