// Stand-in for Google Sign-In (play-services-auth, not served): no Google servers are reached; the
// account a run sets with setAccountForSignIn is the one every sign-in hands back.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import signinintents.SignInIntents;

public final class GoogleSignIn {
    /** Status code of a sign-in the user cancelled. */
    public static final int SIGN_IN_CANCELLED = 12501;

    private static GoogleSignInAccount accountForSignIn;
    private static GoogleSignInAccount lastSignedInAccount;

    private GoogleSignIn() {
    }

    /** Sets the account that the next sign-ins return; null makes them end as cancelled. */
    public static synchronized void setAccountForSignIn(GoogleSignInAccount account) {
        accountForSignIn = account;
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    public static synchronized GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastSignedInAccount;
    }

    /**
     * Reads the result of the sign-in screen: the account when the screen ended with RESULT_OK
     * and a run has set one, otherwise a cancelled sign-in.
     */
    public static synchronized Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data != null && data.getBooleanExtra(SignInIntents.EXTRA_SIGNED_IN, false) && accountForSignIn != null) {
            lastSignedInAccount = accountForSignIn;
            return Tasks.forResult(accountForSignIn);
        }
        return Tasks.forException(new ApiException(new Status(data == null ? CommonStatusCodes.INTERNAL_ERROR : SIGN_IN_CANCELLED)));
    }

    static synchronized void signOut() {
        lastSignedInAccount = null;
    }
}
