// Stand-in for Google Sign-In (play-services-auth, not served): builds the intent of the sign-in screen.
package signinintents;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

/**
 * Builds the sign-in intent for the hub activity with only the server client id as an extra, which
 * is null when no options are given.
 */
public final class SignInIntents {
    public static final String EXTRA_SIGNED_IN = "com.google.android.gms.auth.signedIn";
    public static final String EXTRA_SERVER_CLIENT_ID = "com.google.android.gms.auth.serverClientId";
    public static final Logger LOGGER = new Logger("GoogleSignInCommon");

    private SignInIntents() {
    }

    public static Intent createSignInIntent(Context context, GoogleSignInOptions options) {
        LOGGER.debug("getSignInIntent()");
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.setClass(context, SignInHubActivity.class);
        intent.putExtra(EXTRA_SERVER_CLIENT_ID, options == null ? null : options.b0);
        return intent;
    }

    /** Debug log under one tag. */
    public static final class Logger {
        private final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void debug(String format, Object... args) {
            if (Log.isLoggable(tag, Log.DEBUG)) {
                Log.d(tag, String.format(format, args));
            }
        }
    }
}
