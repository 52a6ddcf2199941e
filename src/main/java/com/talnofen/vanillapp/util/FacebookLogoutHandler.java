package com.talnofen.vanillapp.util;

import android.content.SharedPreferences;

import com.facebook.login.z_2;

import java.util.Date;

import auth.AuthenticationState;
import social.ProfileHolder;
import social.ResponseCallback;
import social.ServerResponse;
import social.SessionToken;
import social.SessionTokenManager;
import social.UserProfile;

public final class FacebookLogoutHandler implements ResponseCallback {
    /**
     * The handler has no fields, so this one shared instance serves every call.
     */
    public static final FacebookLogoutHandler instance = new FacebookLogoutHandler();


    // Clears the current session state and disables express login
    @Override
    public final void onCompleted(ServerResponse response) {
        z_2 loginManager = z_2.c.p();
        Date defaultDate = SessionToken.DEFAULT_DATE;
        // Token, authentication state and profile are each set to null. The order runs from token
        // to profile.
        SessionTokenManager.Companion.getInstance().setCurrent(null, true);
        AuthenticationState.setCurrent(null);
        String profileTag = UserProfile.TAG;
        ProfileHolder.Companion.getInstance().setCurrent(null, true);
        SharedPreferences.Editor editor = loginManager.a.edit();
        editor.putBoolean("express_login_allowed", false);
        // apply() writes asynchronously, so an immediate read through another editor path may
        // still see the old flag.
        editor.apply();
    }
}
