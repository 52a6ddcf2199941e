package com.talnofen.vanillapp.util;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;

public final class FacebookLogoutHandler implements GraphRequest.Callback {
    /**
     * The handler has no fields, so this one shared instance serves every call.
     */
    public static final FacebookLogoutHandler instance = new FacebookLogoutHandler();

    // Clears the current session state and disables express login
    @Override
    public final void onCompleted(GraphResponse response) {
        // logOut sets the access token, the authentication token and the profile to null, in that
        // order, then stores express_login_allowed = false. The preference is written with
        // apply(), asynchronously.
        LoginManager.Companion.getInstance().logOut();
    }
}
