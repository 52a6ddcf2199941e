// Stand-in for Google Sign-In (play-services-auth, not served): the client the app starts sign-in with and signs out through.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import signinintents.SignInIntents;

public class GoogleSignInClient {
    /** The kind of sign-in this device offers: 4 is the plain sign-in screen. */
    private static final int IMPLEMENTATION_SIGN_IN_SCREEN = 4;

    public final Context context;
    public final GoogleSignInOptions options;

    public GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public int getImplementationType() {
        return IMPLEMENTATION_SIGN_IN_SCREEN;
    }

    public Intent getSignInIntent() {
        return SignInIntents.createSignInIntent(context, options);
    }

    public Task<Void> signOut() {
        GoogleSignIn.signOut();
        return Tasks.forResult(null);
    }

    public Task<Void> revokeAccess() {
        GoogleSignIn.signOut();
        return Tasks.forResult(null);
    }
}
