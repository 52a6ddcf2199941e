// Stand-in for Google Sign-In (play-services-auth, not served): the sign-in options, with the members the app reads.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleSignInOptions {
    /** Scope added by requesting the e-mail address. */
    public static final Scope g0 = new Scope("email");
    /** Scope added when an id token is requested. */
    public static final Scope h0 = new Scope("openid");
    /** Games-lite scope, dropped when the full games scope is present. */
    public static final Scope i0 = new Scope("https://www.googleapis.com/auth/games_lite");
    /** Full games scope. */
    public static final Scope j0 = new Scope("https://www.googleapis.com/auth/games");
    private static final Scope PROFILE = new Scope("profile");
    /** The default sign-in options: the user's id and basic profile. */
    public static final GoogleSignInOptions f0;

    static {
        ArrayList<Scope> defaultScopes = new ArrayList<>();
        defaultScopes.add(h0);
        defaultScopes.add(PROFILE);
        f0 = new GoogleSignInOptions(3, defaultScopes, null, false, false, false, null, null, new HashMap<Integer, Object>(), null);
    }

    /** Requested scopes. */
    public final ArrayList<Scope> W;
    /** Account to sign in with, or null to let the user pick. */
    public final Account X;
    /** Whether a server auth code is requested. */
    public final boolean Z;
    /** Whether the server auth code forces a refresh token. */
    public final boolean a0;
    /** OAuth client id of the server the tokens are meant for. */
    public final String b0;
    /** Hosted domain restriction. */
    public final String c0;
    /** Extensions, as a list. */
    public final ArrayList<Object> d0;
    /** Log session id. */
    public final String e0;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
                               boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
                               String hostedDomain, Map<Integer, Object> extensions, String logSessionId) {
        this.W = scopes;
        this.X = account;
        this.Z = serverAuthCodeRequested;
        this.a0 = forceCodeForRefreshToken;
        this.b0 = serverClientId;
        this.c0 = hostedDomain;
        this.d0 = new ArrayList<>(extensions.values());
        this.e0 = logSessionId;
    }

    /** Turns an extension list into the map form the constructor takes, keyed by position. */
    public static HashMap<Integer, Object> w(List<Object> extensions) {
        HashMap<Integer, Object> map = new HashMap<>();
        if (extensions != null) {
            for (int index = 0; index < extensions.size(); index++) {
                map.put(index, extensions.get(index));
            }
        }
        return map;
    }
}
