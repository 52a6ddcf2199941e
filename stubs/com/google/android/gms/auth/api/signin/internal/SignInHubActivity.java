// Stand-in for Google Sign-In (play-services-auth, not served): the sign-in screen. It asks nobody
// and ends at once with RESULT_OK; GoogleSignIn then hands back the account the run has set.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra(signinintents.SignInIntents.EXTRA_SIGNED_IN, true));
        finish();
    }
}
