/*
 * Tests what the login screen does at launch, with and without a stored session. AppRun.signIn
 * stores a session before AppRun.launch creates the activity. The tests then read the app's
 * "vanilla_sp" preferences, the next started activity from Robolectric's shadow, and the backend's
 * own answers. Shared state changed by a test, the server's Google integration flag and the active
 * network, is put back by that test.
 */
package com.talnofen.vanillapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonParser;
import com.talnofen.vanillapp.view.activity.LocationActivity;
import com.talnofen.vanillapp.view.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job: the login screen restores a stored session (validate, integrations, update check, retry state). */
@RunWith(RobolectricTestRunner.class)
public class SessionRestoreTest {
    /** The backend and its setting exist before the app is created, as on a device. */
    @BeforeClass
    public static void startBackend() {
        AppRun.server();
    }

    @Test
    public void storedSessionIsValidatedAndOpensTheLocationScreen() throws Exception {
        AppRun.Account account = AppRun.account("t4restore");
        AppRun.signIn(account);
        Activity main = AppRun.launch().get();
        // Blocks until the login screen has started its next activity.
        Intent next = awaitNextActivity(main);
        assertEquals(LocationActivity.class.getName(), next.getComponent().getClassName());
        // The login screen must also finish itself, so it does not stay behind the location
        // screen.
        assertTrue(main.isFinishing());
        // The validated response is saved over the stored session: same token, the user's data.
        assertEquals(account.token, prefs().getString("token", null));
        assertEquals("t4restore@mail.test", prefs().getString("email", null));
        // The server held no messaging token for this device: the app uploads it and keeps it.
        String deviceToken = FirebaseMessaging.getInstance().getToken().getResult();
        AppRun.await(() -> deviceToken.equals(prefs().getString("firebaseToken", null)));
        // Asks the backend to validate the session token and compares the firebase_token it holds
        // with the device token.
        assertEquals(deviceToken, JsonParser.parseString(AppRun.post("user/token/validate", "token=" + account.token))
                .getAsJsonObject().get("firebase_token").getAsString());
    }

    @Test
    public void withoutSessionTheIntegrationFlagsHideSocialButtonsAndTheUpdateCheckRuns() throws Exception {
        // Turns Google integration off on the server before launch; the finally block sets it back
        // to 1, so later tests see it on even if an assertion fails.
        AppRun.server().store.googleIntegration = 0;
        try {
            Activity main = AppRun.launch().get();
            View google = main.findViewById(R.id.googleLoginView);
            // The button is hidden only after the server's answer arrives, hence the wait. The
            // Facebook button stays visible because only Google's flag changed.
            AppRun.await(() -> google.getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, main.findViewById(R.id.facebookLoginView).getVisibility());
            // The update check leaves its timestamp under this key.
            assertNotNull(prefs().getString("lastCheckedAppUpdateDate", null));
            // With no session, the login screen stays and starts nothing.
            assertNull(shadowOf(main).getNextStartedActivity());
        } finally {
            AppRun.server().store.googleIntegration = 1;
        }
    }

    @Test
    public void withoutConnectionTheRetryStateShowsAndRetryValidatesOnceConnected() throws Exception {
        AppRun.signIn(AppRun.account("t4offline"));
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the current network info so connectivity can be restored later in the test.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the device look offline to the app.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity main = AppRun.launch().get();
        AppRun.await(() -> true);
        assertEquals(View.VISIBLE, main.findViewById(R.id.retryOverlay).getVisibility());
        assertEquals(main.getString(R.string.error_no_internet), ((TextView) main.findViewById(R.id.retryErrorTextView)).getText().toString());
        // Retrying while still offline only says so.
        main.findViewById(R.id.retryButton).performClick();
        // The latest toast must be the same no-internet text, and no activity may start.
        assertEquals(main.getString(R.string.error_no_internet), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf(cm).setActiveNetworkInfo(online);
        main.findViewById(R.id.retryButton).performClick();
        // After the connection returns, the overlay is gone right after the click, with no wait.
        // Validation then opens the location screen.
        assertEquals(View.GONE, main.findViewById(R.id.retryOverlay).getVisibility());
        assertEquals(LocationActivity.class.getName(), awaitNextActivity(main).getComponent().getClassName());
    }

    @Test
    public void aRevokedSessionIsSignedOutWithAMessage() throws Exception {
        AppRun.Account account = AppRun.account("t4revoked");
        // Revokes every session of this account on the server before the now-dead token is stored
        // on the device.
        AppRun.post("user/logout/all", "token=" + account.token + "&user_id=" + account.userId);
        AppRun.signIn(account);
        Activity main = AppRun.launch().get();
        // Waits until any toast has been shown, then checks that it is the invalid-token message.
        AppRun.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(main.getString(R.string.token_invalid), ShadowToast.getTextOfLatestToast());
        // The failed refresh signs the device out: the session is gone and the login screen starts anew.
        assertNull(prefs().getString("token", null));
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * getNextStartedActivity removes the intent it returns, so the value is caught in the array
     * during the poll instead of being read a second time.
     */
    private static Intent awaitNextActivity(Activity activity) {
        Intent[] next = new Intent[1];
        AppRun.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * The preferences file that these assertions expect the app to read and write.
     */
    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("vanilla_sp", Context.MODE_PRIVATE);
    }
}
