/*
 * Covers logging in from the login screen's dialog against a backend started once for the class.
 * logIn opens the form from the login button, fills in the username-or-email and password,
 * submits, and returns the form so a test can check that it stayed open. Success is checked in
 * three places: the vanilla_sp preferences, the started LocationActivity, and a token validation
 * on the server. Failures are checked through the latest toast and the newest dialog. A single
 * launched MainActivity takes several attempts in a row, each reopening the form.
 */
package com.talnofen.vanillapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonParser;
import com.talnofen.vanillapp.view.activity.LocationActivity;
import com.talnofen.vanillapp.view.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dialogs.ActivationDialog;
import dialogs.ErrorDialog;
import dialogs.OptionsDialog;

/** Job: log in with username or email and password from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @BeforeClass
    public static void startBackend() {
        // The backend is started once, before any test in this class runs.
        AppRun.server();
    }

    @Test
    public void loginWithEmailAndPasswordSavesTheSessionAndOpensTheLocationScreen() throws Exception {
        AppRun.Account account = AppRun.account("t4login");
        MainActivity main = (MainActivity) AppRun.launch().get();
        // The account is created by username, but the login here uses its email, so the stored
        // username below shows the app resolved the same account.
        logIn(main, "t4login@mail.test", "secret1");
        Intent[] next = new Intent[1];
        AppRun.await(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(LocationActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("t4login", prefs().getString("username", null));
        // 0 is only the fallback for a missing key, so the check fails if the user id was never
        // saved.
        assertEquals(account.userId, prefs().getInt("userId", 0));
        String token = prefs().getString("token", null);
        // The new session works on the server, which now holds this device's messaging token.
        String deviceToken = FirebaseMessaging.getInstance().getToken().getResult();
        // Validating the saved session token returns the device's messaging token as the server
        // recorded it at login.
        assertEquals(deviceToken, JsonParser.parseString(AppRun.post("user/token/validate", "token=" + token))
                .getAsJsonObject().get("firebase_token").getAsString());
    }

    @Test
    public void wrongOrMissingPasswordAndUnusableAccountsAreReported() throws Exception {
        AppRun.Account account = AppRun.account("t4wrongpw");
        MainActivity main = (MainActivity) AppRun.launch().get();
        // An empty password sends nothing and keeps the form open.
        OptionsDialog form = logIn(main, "t4wrongpw", "");
        assertTrue(form.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        // A wrong password: "log in failed" and the error dialog.
        logIn(main, "t4wrongpw", "wrong-password");
        // The error dialog is awaited first; once it is up, the failure toast is checked.
        AppRun.await(() -> ShadowDialog.getLatestDialog() instanceof ErrorDialog);
        assertEquals(main.getString(R.string.log_in_failed), ShadowToast.getTextOfLatestToast());
        // A deleted account.
        AppRun.post("user/account/delete", "token=" + account.token + "&user_id=" + account.userId);
        logIn(main, "t4wrongpw", "secret1");
        AppRun.await(() -> main.getString(R.string.account_is_deleted).equals(ShadowToast.getTextOfLatestToast()));
        // An account not yet activated asks for its activation code.
        AppRun.post("user/signup", "username=t4inactive&email=t4inactive@mail.test&password=secret1&firebase_token=&device_id=test");
        logIn(main, "t4inactive", "secret1");
        AppRun.await(() -> ShadowDialog.getLatestDialog() instanceof ActivationDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // No started activity means the login stopped at the activation step.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Opens the login form from the login button and submits it. */
    private static OptionsDialog logIn(MainActivity main, String usernameOrEmail, String password) {
        main.findViewById(R.id.loginButton).performClick();
        // The form is taken as the newest dialog, so nothing else may open a dialog between the
        // button click and this line.
        OptionsDialog form = (OptionsDialog) ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.usernameOrEmailInput)).setText(usernameOrEmail);
        ((EditText) form.findViewById(R.id.passwordInput)).setText(password);
        form.findViewById(R.id.loginDialogButton).performClick();
        return form;
    }

    private static SharedPreferences prefs() {
        // vanilla_sp is the preferences file the assertions read the saved session from.
        return RuntimeEnvironment.getApplication().getSharedPreferences("vanilla_sp", Context.MODE_PRIVATE);
    }
}
