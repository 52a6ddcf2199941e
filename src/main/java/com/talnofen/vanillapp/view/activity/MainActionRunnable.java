package com.talnofen.vanillapp.view.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import auth.AuthState;

import callbacks.CallbackRegistry;

import com.facebook.FacebookActivity;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl$RequestCodeOffset;
import com.facebook.login.CodeChallengeMethod;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginClient$Result$Code;
import com.facebook.login.LoginTargetApp;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.internal.mlkit_common.e6_2;
import com.google.android.gms.internal.mlkit_common.g6_2;
import com.google.android.gms.internal.mlkit_common.h5_2;
import com.google.android.gms.internal.mlkit_common.u5_2;
import com.talnofen.vanillapp.util.CommonUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;

import logging.LoggerProvider;

import loginsupport.LoginHelper;

import org.json.JSONException;
import org.json.JSONObject;

import random.RandomSource;

import ranges.CharacterRange;
import ranges.IntegerRange;

import safety.CrashGuard;

import sdkcore.SdkSettings;
import sdkcore.SessionDates;

import signin.SignInClient;

import signinintents.SignInIntents;

import text.Strings;

/**
 * Confirm action for the main screen's login dialogs, where kind picks the provider.
 */
public final class MainActionRunnable implements Runnable {

    // Selects the action: 0 Facebook login, 1 Google sign-in, otherwise u5_2.n.
    public final int kind;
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
                com.facebook.login.z_2 manager = com.facebook.login.z_2.c.getInstance();
                // These are read permissions only; any publish or manage permission throws
                // FacebookException before any login state is built.
                Collection collection = (Collection) e6_2.k(new String[]{"public_profile", "email", "user_birthday"});
                if (collection != null) {
                    for (String permission : (Collection<String>) collection) {
                        LoginHelper helper = com.facebook.login.z_2.c;
                        if (LoginHelper.isPublishPermission(permission)) {
                            String message = Strings.concat("Cannot pass a publish or manage permission (", permission,
                                    ") to a request for read authorization");
                            throw new FacebookException(message);
                        }
                    }
                }
                // UUID.toString always yields 36 characters with hyphens and no spaces, so this
                // nonce passes the check below.
                String nonce = UUID.randomUUID().toString();
                CommonUtils.checkNamedNotNull(nonce, "randomUUID().toString()");
                // Random code verifier of 43 to 128 letters, digits and "-._~".
                IntegerRange lengthRange = new IntegerRange(43, 128);
                int length = g6_2.f(RandomSource.DEFAULT, lengthRange);
                CharacterRange lowerCase = new CharacterRange('a', 'z');
                CharacterRange upperCase = new CharacterRange('A', 'Z');
                ArrayList letters;
                if ((Object) lowerCase instanceof Collection) {
                    letters = kotlin.collections.r_2.B(upperCase, (Collection) (Object) lowerCase);
                } else {
                    letters = new ArrayList<>();
                    kotlin.collections.p_2.q(lowerCase, letters);
                    kotlin.collections.p_2.q(upperCase, letters);
                }
                // The allowed set has 26 lowercase letters, 26 uppercase letters, 10 digits and
                // four symbols, 66 characters in all.
                ArrayList withDigits = kotlin.collections.r_2.B(new CharacterRange('0', '9'), letters);
                ArrayList withDash = kotlin.collections.r_2.C('-', withDigits);
                ArrayList withDot = kotlin.collections.r_2.C('.', withDash);
                ArrayList withUnderscore = kotlin.collections.r_2.C('_', withDot);
                ArrayList allowedChars = kotlin.collections.r_2.C('~', withUnderscore);
                ArrayList chars = new ArrayList<>(length);
                // Each character is drawn independently from the set, so characters may repeat.
                for (int index = 0; index < length; index++) {
                    chars.add(Character.valueOf(((Character) kotlin.collections.r_2.D(allowedChars, RandomSource.DEFAULT)).charValue()));
                }
                String codeVerifier = kotlin.collections.r_2.z(chars, "", null, null, null, 62);
                // The nonce must be non-empty and must contain no space.
                boolean nonceValid = nonce.length() != 0 && kotlin.text.i_2.D(nonce, ' ', 0, false, 6) < 0;
                // If either check fails, IllegalArgumentException is thrown before any callback is
                // registered or activity is started.
                if (!(nonceValid && h5_2.b(codeVerifier))) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                HashSet permissions;
                if (collection != null) {
                    permissions = new HashSet<>(collection);
                } else {
                    permissions = new HashSet<>();
                }
                // openid is always requested, even when no permissions were given, and the set
                // absorbs a duplicate.
                permissions.add("openid");
                Set unmodifiablePermissions = Collections.unmodifiableSet(permissions);
                CommonUtils.checkNamedNotNull(unmodifiablePermissions, "unmodifiableSet(permissions)");
                Log.w(com.facebook.login.z_2.e,
                        "You're calling logging in Facebook with an activity supports androidx activity result APIs. Please follow our document to upgrade to new APIs to avoid overriding onActivityResult().");
                CodeChallengeMethod codeChallengeMethod = CodeChallengeMethod.S256;
                String codeChallenge;
                // S256 is tried first; if deriving the challenge throws FacebookException, PLAIN
                // is used with the verifier itself as the challenge.
                try {
                    codeChallenge = h5_2.a(codeVerifier);
                } catch (FacebookException e) {
                    codeChallengeMethod = CodeChallengeMethod.PLAIN;
                    codeChallenge = codeVerifier;
                }
                Set permissionSet = kotlin.collections.r_2.O((Iterable) unmodifiablePermissions);
                String applicationId = SdkSettings.getApplicationId();
                String authId = UUID.randomUUID().toString();
                CommonUtils.checkNamedNotNull(authId, "randomUUID().toString()");
                LoginTargetApp targetApp = manager.b;
                com.facebook.login.o_2 request = new com.facebook.login.o_2(permissionSet, applicationId, authId, targetApp,
                        nonce, codeVerifier, codeChallenge, codeChallengeMethod);
                Date ignoredDate = SessionDates.DEFAULT_DATE;
                // The request counts as a reauthorization only when a token is already active; the
                // other flags are cleared.
                request.a0 = AuthState.hasActiveToken();
                request.e0 = null;
                request.f0 = false;
                request.h0 = false;
                request.i0 = false;
                com.facebook.login.y_2 host = new com.facebook.login.y_2(mainActivity);
                com.facebook.login.v_2 logger = LoggerProvider.INSTANCE.getLogger(mainActivity);
                if (logger != null) {
                    // h0 was set to false just above, so the event name here is always
                    // fb_mobile_login_start.
                    String eventName = request.h0 ? "foa_mobile_login_start" : "fb_mobile_login_start";
                    // Logging never stops the login: a JSONException drops only the extras, and
                    // any other Throwable goes to CrashGuard.
                    if (!CrashGuard.isDisabled(logger)) {
                        try {
                            ScheduledExecutorService ignoredExecutor = com.facebook.login.v_2.d;
                            Bundle eventParams = com.google.gson.internal.b_2.c(request.Z);
                            try {
                                JSONObject extras = new JSONObject();
                                extras.put("login_behavior", LoginBehavior.NATIVE_WITH_FALLBACK.toString());
                                extras.put("request_code", CallbackManagerImpl$RequestCodeOffset.Login.a());
                                extras.put("permissions", TextUtils.join(",", (Iterable) request.W));
                                extras.put("default_audience", request.X.toString());
                                extras.put("isReauthorize", request.a0);
                                String facebookVersion = logger.c;
                                if (facebookVersion != null) {
                                    extras.put("facebookVersion", facebookVersion);
                                }
                                LoginTargetApp requestTargetApp = request.g0;
                                if (requestTargetApp != null) {
                                    extras.put("target_app", requestTargetApp.toString());
                                }
                                eventParams.putString("6_extras", extras.toString());
                            } catch (JSONException e) {
                                // The event is logged without extras.
                            }
                            logger.b.a(eventParams, eventName);
                        } catch (Throwable e) {
                            CrashGuard.handleThrowable(logger, e);
                        }
                    }
                }
                com.google.gson.internal.b_2 lock = CallbackRegistry.lock;
                CallbackManagerImpl$RequestCodeOffset offset = CallbackManagerImpl$RequestCodeOffset.Login;
                // The same login request code registers the callback and starts FacebookActivity,
                // so the two values must stay equal.
                int requestCode = offset.a();
                com.facebook.login.x_2 callback = new com.facebook.login.x_2(manager);
                // Registration is guarded by the shared lock; a callback already registered for
                // this request code is kept and not replaced.
                synchronized (lock) {
                    HashMap callbacks = CallbackRegistry.callbacks;
                    if (!callbacks.containsKey(requestCode)) {
                        callbacks.put(requestCode, callback);
                    }
                }
                Intent loginIntent = new Intent();
                loginIntent.setClass(SdkSettings.getApplicationContext(), FacebookActivity.class);
                loginIntent.setAction(request.V.toString());
                Bundle requestBundle = new Bundle();
                requestBundle.putParcelable("request", request);
                loginIntent.putExtra("com.facebook.LoginFragment:Request", requestBundle);
                boolean started = false;
                // The intent is sent only if it resolves to an activity; a failed resolve or an
                // ActivityNotFoundException leaves started false.
                if (SdkSettings.getApplicationContext().getPackageManager().resolveActivity(loginIntent, 0) != null) {
                    try {
                        int code = offset.a();
                        host.a.startActivityForResult(loginIntent, code);
                        started = true;
                    } catch (ActivityNotFoundException e) {
                        // Reported as a failed login attempt below.
                    }
                }
                // A failed start is reported to the login manager as an ERROR result and then
                // thrown out of run, which leaves the login dialog open.
                if (!started) {
                    FacebookException facebookException = new FacebookException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
                    com.facebook.login.z_2.a(host.a, LoginClient$Result$Code.ERROR, null, facebookException, false, request);
                    throw facebookException;
                }
                // The dialog is dismissed only after FacebookActivity has started.
                Dialog dialog = mainActivity.loginDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 1: {
                int ignored = MainActivity.DEFAULT_INDEX;
                CommonUtils.checkParameterNotNull(mainActivity, "this$0");
                // For Google sign-in the dialog is dismissed first, so it closes even when no
                // intent is started.
                Dialog dialog = mainActivity.loginDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                SignInClient signInClient = mainActivity.signInClient;
                if (signInClient != null) {
                    int implementationType = signInClient.getImplementationType();
                    // Type 3 gives the fallback APPAUTH_SIGN_IN intent, type 4 the plain sign-in
                    // intent, and any other nonzero type the NO_IMPL intent.
                    int implementationIndex = implementationType - 1;
                    if (implementationType == 0) {
                        // An unset implementation type fails with a NullPointerException.
                        throw null;
                    }
                    com.google.android.gms.common.api.b_2 options = signInClient.options;
                    Context context = signInClient.context;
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
                // Nothing starts when signInClient is null; otherwise the result returns with
                // request code 101.
                if (intent != null) {
                    mainActivity.startActivityForResult(intent, 101);
                }
                return;
            }
            default: {
                int ignored = MainActivity.DEFAULT_INDEX;
                CommonUtils.checkParameterNotNull(mainActivity, "this$0");
                // Any other kind only calls u5_2.n with the activity.
                u5_2.n(mainActivity);
                return;
            }
        }
    }
}
