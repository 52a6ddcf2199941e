/*
 * Tests the sign-up screen, its result back to the login screen, and the activation dialog that
 * follows. Before each test the default EventBus is cleared and the API client is rebuilt so its
 * callbacks run on the main looper that Robolectric drives. The login screen starts SignUpActivity
 * for request 100. Its RESULT_OK intent carrying "email" is fed back by hand, and MainActivity
 * answers by showing the ActivationDialog. AppRun.lastCode supplies the code the backend mailed,
 * and store.userId tells whether an account was made.
 */
package com.talnofen.vanillapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.talnofen.vanillapp.view.activity.LocationActivity;
import com.talnofen.vanillapp.view.activity.MainActivity;
import com.talnofen.vanillapp.view.activity.SignUpActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.events.AppHelper;
import dialogs.ActivationDialog;
import dialogs.NoticeDialog;

/** Jobs: sign up (SignUpActivity, result "email") and activate the account / resend the activation mail. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    @BeforeClass
    public static void startBackend() {
        AppRun.server();
    }

    /**
     * As on a device: a fresh event bus (login screens of earlier tests must not get this test's
     * events), and the legacy API's answers handed to the main thread (Retrofit does that only when
     * it finds itself on Android's VM).
     */
    @Before
    public void asOnADevice() throws Exception {
        // Sets EventBus's static default instance to null by reflection; the next getDefault()
        // builds a new bus, so activities from earlier tests no longer receive events.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // Runs before the rebuild below, which starts from AppHelper.retrofit.
        AppHelper.createApiInterface(RuntimeEnvironment.getApplication());
        Handler main = new Handler(Looper.getMainLooper());
        // newBuilder keeps the other settings; only the callback executor changes, to posting on
        // the main looper's Handler.
        AppHelper.retrofit = AppHelper.retrofit.newBuilder().callbackExecutor(main::post).build();
    }

    @Test
    public void signUpReturnsTheEmailAndTheActivationDialogFollows() throws Exception {
        MainActivity main = (MainActivity) AppRun.launch().get();
        ShadowActivity.IntentForResult started = openSignUp(main);
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, started.intent).setup().get();
        fill(signUp, "t4signup", "t4signup@mail.test", "secret1", true);
        // The screen finishes once the server has accepted the sign-up.
        AppRun.await(signUp::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(signUp).getResultCode());
        Intent result = shadowOf(signUp).getResultIntent();
        assertEquals("t4signup@mail.test", result.getStringExtra("email"));
        assertEquals(signUp.getString(R.string.registered_successfully), ShadowToast.getTextOfLatestToast());
        // store.userId gives 0 for an unknown name, so a positive id means the account exists.
        assertTrue(AppRun.server().store.userId("t4signup") > 0);
        // Sign-up also mailed an activation code to the address.
        assertTrue(AppRun.lastCode("t4signup@mail.test") != null);
        // Hands the sign-up result to the login screen as the system would; the login screen then
        // shows the activation dialog for that email.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, result);
        ActivationDialog activation = (ActivationDialog) ShadowDialog.getLatestDialog();
        assertTrue(activation.isShowing());
        assertTrue(activation.binding.messageTextView.getText().toString().contains("t4signup@mail.test"));
    }

    @Test
    public void theSignUpFormChecksItsFieldsAndTheServerRefusesATakenName() throws Exception {
        MainActivity main = (MainActivity) AppRun.launch().get();
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, openSignUp(main).intent).setup().get();
        // An empty username is reported in a NoticeDialog, not a toast, so the dialog's texts are
        // searched.
        fill(signUp, "", "t4empty@mail.test", "secret1", true);
        NoticeDialog notice = (NoticeDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(notice.getWindow().getDecorView()).contains(signUp.getString(R.string.fill_fields)));
        fill(signUp, "t4ab", "t4ab@mail.test", "secret1", true);
        // "t4ab" has 4 characters, one below the minimum of 5 passed into the message.
        assertEquals(signUp.getString(R.string.username_less_than_min, 5), ShadowToast.getTextOfLatestToast());
        fill(signUp, "t4 bad name", "t4bad@mail.test", "secret1", true);
        // A username with spaces is refused with the generic error text.
        assertEquals(signUp.getString(R.string.check_errors), ShadowToast.getTextOfLatestToast());
        fill(signUp, "t4badmail", "t4badmail@nodot", "secret1", true);
        // A domain without a dot is refused.
        assertEquals(signUp.getString(R.string.email_is_not_valid), ShadowToast.getTextOfLatestToast());
        fill(signUp, "t4noterms", "t4noterms@mail.test", "secret1", false);
        assertEquals(signUp.getString(R.string.must_agree_terms), ShadowToast.getTextOfLatestToast());
        // Local rejections leave the button enabled, so the form can be sent again.
        assertTrue(signUp.contentBinding.signUpButton.isEnabled());
        // Makes the name taken on the server before the form submits it.
        AppRun.account("t4taken");
        fill(signUp, "t4taken", "t4taken2@mail.test", "secret1", true);
        AppRun.await(() -> signUp.getString(R.string.username_in_use).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(signUp.contentBinding.signUpButton.isEnabled());
        assertFalse(signUp.isFinishing());
        // Looking up the second email gives 0, so the refused sign-up made no account.
        assertEquals(0, AppRun.server().store.userId("t4taken2@mail.test"));
        // an email whose domain ends in more than four letters is valid
        fill(signUp, "t4longend", "t4longend@mail.online", "secret1", true);
        AppRun.await(signUp::isFinishing);
        assertTrue(AppRun.server().store.userId("t4longend") > 0);
    }

    @Test
    public void theMailedCodeActivatesTheAccountAndLogsIn() throws Exception {
        // Signs up straight through the API, so the account waits for activation without going
        // through the form.
        AppRun.post("user/signup", "username=t4activate&email=t4activate@mail.test&password=secret1&firebase_token=&device_id=test");
        MainActivity main = (MainActivity) AppRun.launch().get();
        ActivationDialog activation = activationDialog(main, "t4activate@mail.test");
        activation.binding.codeInput.setText(AppRun.lastCode("t4activate@mail.test"));
        activation.binding.activateButton.performClick();
        Intent[] next = new Intent[1];
        // The array keeps the intent, because each shadow read removes it.
        AppRun.await(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(LocationActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(main.getString(R.string.account_activated_message), ShadowToast.getTextOfLatestToast());
        assertFalse(activation.isShowing());
        // Logging in after activation stores the username in the app's preferences.
        assertEquals("t4activate", prefs().getString("username", null));
    }

    @Test
    public void aWrongCodeIsRefusedAndTheResentMailBringsAWorkingCode() throws Exception {
        AppRun.post("user/signup", "username=t4resend&email=t4resend@mail.test&password=secret1&firebase_token=&device_id=test");
        MainActivity main = (MainActivity) AppRun.launch().get();
        ActivationDialog activation = activationDialog(main, "t4resend@mail.test");
        String first = AppRun.lastCode("t4resend@mail.test");
        // Picks a code that is sure to differ from the mailed one: "000000", or "111111" if the
        // mailed code is "000000".
        activation.binding.codeInput.setText(first.equals("000000") ? "111111" : "000000");
        activation.binding.activateButton.performClick();
        AppRun.await(() -> main.getString(R.string.activation_code_invalid).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activation.isShowing());
        // Counts the mails before the resend, so the resend must add exactly one.
        int mails = AppRun.server().store.mails().size();
        activation.binding.b0.performClick();
        AppRun.await(() -> main.getString(R.string.activation_mail_sent).equals(ShadowToast.getTextOfLatestToast()));
        // The resend button is disabled once the mail has been sent.
        assertFalse(activation.binding.b0.isEnabled());
        assertEquals(mails + 1, AppRun.server().store.mails().size());
        // lastCode now gives the newest mail's code, which must work where the wrong one did not.
        activation.binding.codeInput.setText(AppRun.lastCode("t4resend@mail.test"));
        activation.binding.activateButton.performClick();
        AppRun.await(() -> shadowOf(main).getNextStartedActivity() != null);
        assertEquals("t4resend", prefs().getString("username", null));
    }

    /** The sign-up button starts the sign-up screen for request 100. */
    private static ShadowActivity.IntentForResult openSignUp(MainActivity main) {
        main.findViewById(R.id.signUpButton).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // The start is recorded in both of Robolectric's queues; the plain one is drained so later
        // reads of it see only what comes next.
        shadowOf(main).getNextStartedActivity();
        assertEquals(100, started.requestCode);
        assertEquals(SignUpActivity.class.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    private static void fill(SignUpActivity signUp, String username, String email, String password, boolean terms) {
        // Clears the toast so each check reads this submission's message, not one left from the
        // previous fill.
        ShadowToast.reset();
        signUp.contentBinding.usernameInput.setText(username);
        signUp.contentBinding.emailInput.setText(email);
        signUp.contentBinding.passwordInput.setText(password);
        signUp.contentBinding.termsCheckBox.setChecked(terms);
        signUp.contentBinding.signUpButton.performClick();
    }

    /** The activation dialog, as the login screen opens it for the email a sign-up returned. */
    private static ActivationDialog activationDialog(MainActivity main, String email) {
        // Starts the sign-up screen through its button so the result carries request code 100,
        // then hands back just the email without filling the form.
        ShadowActivity.IntentForResult started = openSignUp(main);
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("email", email));
        return (ActivationDialog) ShadowDialog.getLatestDialog();
    }

    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("vanilla_sp", Context.MODE_PRIVATE);
    }
}
