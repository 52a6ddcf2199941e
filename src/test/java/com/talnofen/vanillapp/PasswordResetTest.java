/*
 * Drives the forgot-password dialog of the start screen against the test backend. Each test opens
 * the login dialog, follows its forgot-password link, and types into the bound views of the reset
 * dialog. One test follows the happy path from the mailed code to a login with the new password.
 * The other feeds a wrong code, a second request too soon and an unknown address, then checks the
 * toasts, the button states and that the old password still works. Results on the server side are
 * checked through AppRun.post rather than through the app.
 */
package com.talnofen.vanillapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonParser;
import com.talnofen.vanillapp.view.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dialogs.ResetPasswordDialog;

/** Job: forgot password: a reset code by mail, then a new password with that code. */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {
    @BeforeClass
    public static void startBackend() {
        // Runs once for the class, before either test creates its account.
        AppRun.server();
    }

    /** A fresh process has a fresh event bus: login screens of earlier tests must not get this test's events. */
    @Before
    public void freshEventBus() throws Exception {
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Nulling the static default instance makes the next EventBus.getDefault() build a new
        // bus, so subscribers registered on the old one stop getting posts.
        bus.set(null, null);
    }

    @Test
    public void theMailedResetCodeSetsANewPassword() throws Exception {
        AppRun.account("t4reset");
        MainActivity main = (MainActivity) AppRun.launch().get();
        ResetPasswordDialog reset = openReset(main);
        reset.binding.emailInput.setText("t4reset@mail.test");
        reset.binding.sendCodeButton.performClick();
        // Waiting on the code field's visibility lets the asynchronous send finish before the
        // toast is read.
        AppRun.await(() -> reset.binding.codeContainer.getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.successful), ShadowToast.getTextOfLatestToast());
        // Types the code AppRun.lastCode gives for this address, the one the send step just
        // produced.
        reset.binding.codeInput.setText(AppRun.lastCode("t4reset@mail.test"));
        reset.binding.newPasswordInput.setText("newsecret");
        reset.binding.changePasswordButton.performClick();
        // The dialog closing is the sign the change went through; the toast and a login with the
        // new password then confirm it.
        AppRun.await(() -> !reset.isShowing());
        assertEquals(main.getString(R.string.successful), ShadowToast.getTextOfLatestToast());
        // Only a login that succeeds answers with a token, so this shows the server stored the new
        // password.
        assertTrue(JsonParser.parseString(AppRun.post("user/login", "username_or_email=t4reset&password=newsecret"))
                .getAsJsonObject().has("token"));
    }

    @Test
    public void aWrongCodeARepeatedRequestAndAnUnknownEmailAreReported() throws Exception {
        AppRun.account("t4resetbad");
        MainActivity main = (MainActivity) AppRun.launch().get();
        ResetPasswordDialog reset = openReset(main);
        reset.binding.emailInput.setText("t4resetbad@mail.test");
        reset.binding.sendCodeButton.performClick();
        AppRun.await(() -> reset.binding.codeContainer.getVisibility() == View.VISIBLE);
        String code = AppRun.lastCode("t4resetbad@mail.test");
        // Picks a six-digit code that surely differs from the real one: 000000, or 111111 when the
        // real code happens to be 000000.
        reset.binding.codeInput.setText(code.equals("000000") ? "111111" : "000000");
        reset.binding.newPasswordInput.setText("newsecret");
        reset.binding.changePasswordButton.performClick();
        // Read right after the click, before any answer: the button is disabled while the request
        // runs, and the next assertions show it enabled again after the error toast, with the
        // dialog still open.
        assertFalse(reset.binding.changePasswordButton.isEnabled());
        AppRun.await(() -> main.getString(R.string.invalid_email_or_reset_code).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(reset.binding.changePasswordButton.isEnabled());
        assertTrue(reset.isShowing());
        // Another code within a minute.
        reset.binding.sendCodeButton.performClick();
        AppRun.await(() -> main.getString(R.string.wait_to_reset_password).equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the send button is usable again.
        assertTrue(reset.binding.sendCodeButton.isEnabled());
        // An address nobody has.
        reset.binding.emailInput.setText("t4nobody@mail.test");
        reset.binding.sendCodeButton.performClick();
        AppRun.await(() -> main.getString(R.string.an_error_has_occurred).equals(ShadowToast.getTextOfLatestToast()));
        // The old password still logs in, so neither the wrong code nor the refused requests
        // changed it.
        assertTrue(JsonParser.parseString(AppRun.post("user/login", "username_or_email=t4resetbad&password=secret1"))
                .getAsJsonObject().has("token"));
    }

    /** Login button, then "forgot your password?" in the login form. */
    private static ResetPasswordDialog openReset(MainActivity main) {
        // Opens the login dialog; the forgot-password link is looked up in that dialog, and the
        // reset dialog it opens is then the latest one.
        main.findViewById(R.id.loginButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.forgotPasswordTextView).performClick();
        return (ResetPasswordDialog) ShadowDialog.getLatestDialog();
    }

}
