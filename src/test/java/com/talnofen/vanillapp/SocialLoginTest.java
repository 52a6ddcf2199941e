/*
 * Tests Google sign-in and Facebook login from the login screen against the fake backend. For
 * Google, an account is preset with GoogleSignIn.setAccountForSignIn; SignInHubActivity is built
 * from the started intent, and its result is fed back to the login screen for request 101. For
 * Facebook, the SDK cannot reach its servers, so the test sets the current AccessToken and calls
 * FacebookLoginHelper.handleFacebookMe with a Graph answer it builds itself. After each test both
 * providers are signed out, so presets do not carry over.
 */
package com.talnofen.vanillapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.talnofen.vanillapp.view.activity.FacebookLoginHelper;
import com.talnofen.vanillapp.view.activity.LocationActivity;
import com.talnofen.vanillapp.view.activity.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Date;

import dialogs.ConfirmDialog;

/** Jobs: Google sign-in and Facebook login (with its age check) from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest {
    @BeforeClass
    public static void startBackend() {
        AppRun.server();
    }

    /** No Google account or Facebook session is left behind for later tests. */
    @After
    public void signOutOfTheProviders() {
        GoogleSignIn.setAccountForSignIn(null);
        AccessToken.setCurrentAccessToken(null);
    }

    @Test
    public void googleSignInLogsInAndOpensTheLocationScreen() throws Exception {
        // The server account is found by this email later, through store.userId.
        GoogleSignIn.setAccountForSignIn(new GoogleSignInAccount("g-t4google", "id-token-1", "t4google@mail.test", "Gina Page", "Gina", "Page"));
        MainActivity main = (MainActivity) AppRun.launch().get();
        signInWithGoogle(main);
        Intent[] next = new Intent[1];
        AppRun.await(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(LocationActivity.class.getName(), next[0].getComponent().getClassName());
        int userId = AppRun.server().store.userId("t4google@mail.test");
        // The logged-in user's id is kept in preferences as an int.
        assertEquals(userId, prefs().getInt("userId", 0));
        assertEquals("t4google@mail.test", prefs().getString("email", null));
    }

    @Test
    public void failedGoogleLoginsShowTheReasonAndRevokeAccess() throws Exception {
        MainActivity main = (MainActivity) AppRun.launch().get();
        // The Google account has no email and the server knows no such account.
        GoogleSignIn.setAccountForSignIn(new GoogleSignInAccount("g-t4noemail", "id-token-2", null, "No Mail", "No", "Mail"));
        signInWithGoogle(main);
        AppRun.await(() -> main.getString(R.string.social_login_email_is_null).equals(ShadowToast.getTextOfLatestToast()));
        // After the failure no Google account is left signed in.
        assertNull(GoogleSignIn.getLastSignedInAccount(main));
        // No id token.
        GoogleSignIn.setAccountForSignIn(new GoogleSignInAccount("g-t4notoken", null, "t4notoken@mail.test", "No Token", "No", "Token"));
        signInWithGoogle(main);
        AppRun.await(() -> main.getString(R.string.invalid_social_token).equals(ShadowToast.getTextOfLatestToast()));
        // A deleted account.
        AppRun.Account deleted = AppRun.account("t4gdeleted");
        // The account is deleted through the API, so its email is known to the server but refused.
        AppRun.post("user/account/delete", "token=" + deleted.token + "&user_id=" + deleted.userId);
        GoogleSignIn.setAccountForSignIn(new GoogleSignInAccount("g-t4gdeleted", "id-token-3", "t4gdeleted@mail.test", "Del Eted", "Del", "Eted"));
        signInWithGoogle(main);
        AppRun.await(() -> main.getString(R.string.account_is_deleted).equals(ShadowToast.getTextOfLatestToast()));
        // After all three failures no screen has started and no session token was stored.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(prefs().getString("token", null));
    }

    @Test
    public void facebookLoginOfAnAdultLogsInAndOpensTheLocationScreen() throws Exception {
        MainActivity main = (MainActivity) AppRun.launch().get();
        // The Facebook button asks to confirm the terms, then starts the SDK's login screen.
        main.findViewById(R.id.facebookLoginView).performClick();
        // The Facebook button first shows a terms ConfirmDialog; its confirm button continues the
        // login.
        ConfirmDialog confirm = (ConfirmDialog) ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirmButton).performClick();
        assertFalse(confirm.isShowing());
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        // Drains the plain queue, which records the same start as the for-result queue.
        shadowOf(main).getNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), login.intent.getComponent().getClassName());
        // Facebook's servers can't be reached: the SDK's login result (the access token) and the
        // Graph "me" answer are handed to the app's own callback as the SDK would hand them.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token-t4", FacebookSdk.getApplicationId(), "fb-t4face",
                Arrays.asList("public_profile", "email", "user_birthday"), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB,
                new Date(System.currentTimeMillis() + 3_600_000L), new Date(), null));
        // The Graph birthday comes as MM/dd/yyyy; "04/12/1990" is April 12 and is stored below as
        // "1990-04-12".
        JSONObject me = new JSONObject().put("id", "fb-t4face").put("name", "Fay Book").put("email", "t4face@mail.test")
                .put("gender", "female").put("birthday", "04/12/1990");
        // Calls the helper's Graph callback directly, as the SDK would after the "me" request.
        new FacebookLoginHelper(main).handleFacebookMe(me, graphAnswer(me.toString()));
        Intent[] next = new Intent[1];
        AppRun.await(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(LocationActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(AppRun.server().store.userId("t4face@mail.test"), prefs().getInt("userId", 0));
        assertEquals("t4face@mail.test", prefs().getString("email", null));
        assertEquals("1990-04-12", prefs().getString("birthDate", null));
    }

    @Test
    public void facebookLoginOfAMinorOrWithoutBirthdayIsRefused() throws Exception {
        MainActivity main = (MainActivity) AppRun.launch().get();
        // A birthday of January 15, 16 years back, makes the person 15 or 16 depending on today's
        // date.
        int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
        JSONObject minor = new JSONObject().put("id", "fb-t4minor").put("name", "Young One").put("email", "t4minor@mail.test")
                .put("birthday", "01/15/" + (year - 16));
        new FacebookLoginHelper(main).handleFacebookMe(minor, graphAnswer(minor.toString()));
        // The toast is checked with no wait, because the refusal is shown while the call runs.
        assertEquals(main.getString(R.string.age_limit_base_error), ShadowToast.getTextOfLatestToast());
        // Clears the first refusal, so the second check cannot pass on its toast.
        ShadowToast.reset();
        JSONObject noBirthday = new JSONObject().put("id", "fb-t4nobday").put("name", "No Day").put("email", "t4nobday@mail.test");
        new FacebookLoginHelper(main).handleFacebookMe(noBirthday, graphAnswer(noBirthday.toString()));
        assertEquals(main.getString(R.string.age_limit_base_error), ShadowToast.getTextOfLatestToast());
        AppRun.await(() -> true);
        assertNull(shadowOf(main).getNextStartedActivity());
        // The refused login made no account for the minor.
        assertEquals(0, AppRun.server().store.userId("t4minor@mail.test"));
    }

    /** Google button, terms confirmation, the sign-in screen, and its result back to the login screen. */
    private static void signInWithGoogle(MainActivity main) {
        // The Google button first asks to confirm the terms; confirming starts the sign-in screen.
        main.findViewById(R.id.googleLoginView).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirmButton).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(101, started.requestCode);
        // Drains the plain queue of the same recorded start.
        shadowOf(main).getNextStartedActivity();
        // Builds the sign-in activity from the started intent; it must finish at once, answering
        // with the preset account.
        Activity signIn = Robolectric.buildActivity(SignInHubActivity.class, started.intent).setup().get();
        assertTrue(signIn.isFinishing());
        // Passes the sign-in activity's own result code and intent back to the login screen.
        shadowOf(main).receiveResult(started.intent, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
    }

    /** The Graph "me" answer as the SDK hands it to the request's callback. */
    private static GraphResponse graphAnswer(String json) throws Exception {
        // A "me" request with no callback, used only so the response has a request attached.
        GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), null);
        // Carries the raw JSON string and its parsed object, with no connection.
        return new GraphResponse(request, null, json, new JSONObject(json));
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("vanilla_sp", Context.MODE_PRIVATE);
    }
}
