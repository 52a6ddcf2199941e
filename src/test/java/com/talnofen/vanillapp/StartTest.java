/*
 * Starts the app through AppRun and checks what a first-time user would see. The application must
 * be MyApp and the first activity MainActivity. Both the login and sign-up buttons must be
 * visible.
 */
package com.talnofen.vanillapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.talnofen.vanillapp.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app starts from MyApp and its launcher shows the login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void appStartsOnTheLoginScreen() throws Exception {
        Activity activity = AppRun.launch().get();
        assertTrue(activity.getApplication() instanceof MyApp);
        assertTrue(activity instanceof MainActivity);
        View login = activity.findViewById(R.id.loginButton);
        View signUp = activity.findViewById(R.id.signUpButton);
        assertEquals(View.VISIBLE, login.getVisibility());
        assertEquals(View.VISIBLE, signUp.getVisibility());
        // The log-in label must also appear among the texts collected from the whole window.
        assertTrue(AppRun.texts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.login_log_in)));
    }
}
