/*
 * Performs the action chosen in a login confirmation dialog on MainActivity: a Facebook login with
 * read permissions, a Google sign-in started for an activity result, or a call to u5_2.n with the
 * activity. MainClickListener creates it with kind 0 or 1 and hands it to ConfirmDialog. The
 * runnable reads the activity's loginDialog field to dismiss that dialog and calls
 * getGoogleSignInClient to build the sign-in intent.
 */
package com.talnofen.vanillapp.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.internal.mlkit_common.u5_2;
import com.talnofen.vanillapp.util.CommonUtils;

import java.util.Arrays;

import signinintents.SignInIntents;

public final class MainActionRunnable implements Runnable {

    // Selects the action: 0 Facebook login, 1 Google sign-in, otherwise u5_2.n.
    public final int kind;
    /**
     * Owner of the login dialog to dismiss and the target of any started activity.
     */
    public final MainActivity activity;

    public MainActionRunnable(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Intent intent = null;
        MainActivity mainActivity = this.activity;
        switch (kind) {
            case 0: {
                int ignored = MainActivity.DEFAULT_INDEX;
                CommonUtils.checkParameterNotNull(mainActivity, "this$0");
                // Read permissions only. The SDK throws FacebookException for a publish or manage
                // permission, and when FacebookActivity cannot be started; both leave the login
                // dialog open. The result comes back through MainActivity.onActivityResult.
                LoginManager.Companion.getInstance().logInWithReadPermissions(mainActivity,
                        Arrays.asList("public_profile", "email", "user_birthday"));
                Dialog dialog = mainActivity.loginDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 1: {
                int ignored = MainActivity.DEFAULT_INDEX;
                CommonUtils.checkParameterNotNull(mainActivity, "this$0");
                // For Google the dialog is closed first, so it closes even when no client or
                // intent is available.
                Dialog dialog = mainActivity.loginDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // A null client leaves intent null, and nothing is started.
                GoogleSignInClient signInClient = mainActivity.getGoogleSignInClient();
                if (signInClient != null) {
                    int implementationType = signInClient.getImplementationType();
                    // The type is one-based; subtracting one gives the index the branches test,
                    // e.g. type 3 gives index 2, the fallback branch.
                    int implementationIndex = implementationType - 1;
                    if (implementationType == 0) {
                        // An unset implementation type fails with a NullPointerException.
                        throw null;
                    }
                    GoogleSignInOptions options = signInClient.options;
                    Context context = signInClient.context;
                    // Index 2 sets the APPAUTH fallback action, index 3 uses the intent as
                    // created, and every other index is marked NO_IMPL; for example type 1 or 2
                    // gives index 0 or 1 and the NO_IMPL intent.
                    if (implementationIndex != 2) {
                        if (implementationIndex != 3) {
                            GoogleSignInOptions signInOptions = (GoogleSignInOptions) options;
                            Object[] args = new Object[0];
                            SignInIntents.LOGGER.debug("getNoImplementationSignInIntent()", args);
                            intent = SignInIntents.createSignInIntent(context, signInOptions);
                            intent.setAction("com.google.android.gms.auth.NO_IMPL");
                        } else {
                            intent = SignInIntents.createSignInIntent(context, (GoogleSignInOptions) options);
                        }
                    } else {
                        GoogleSignInOptions signInOptions = (GoogleSignInOptions) options;
                        Object[] args = new Object[0];
                        SignInIntents.LOGGER.debug("getFallbackSignInIntent()", args);
                        intent = SignInIntents.createSignInIntent(context, signInOptions);
                        intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                    }
                }
                if (intent != null) {
                    // Request code 101 marks the returned result as this sign-in; whatever reads
                    // the result has to test the same number.
                    mainActivity.startActivityForResult(intent, 101);
                }
                return;
            }
            default: {
                int ignored = MainActivity.DEFAULT_INDEX;
                CommonUtils.checkParameterNotNull(mainActivity, "this$0");
                // Any kind other than 0 or 1 only passes the activity to u5_2.n; the login dialog
                // is left as it is.
                u5_2.n(mainActivity);
                return;
            }
        }
    }
}
