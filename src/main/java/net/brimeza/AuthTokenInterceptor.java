/*
 * Sets an Authorization header of the form scheme, space, token on each outgoing request. The
 * token is read from preferences on every call, so a changed token applies from the next request
 * on.
 */
package net.brimeza;

import android.content.Context;

import com.talnofen.vanillapp.util.AppPreferences;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.Request;

/**
 * Interceptor for adding authorization header to all API requests
 */
public final class AuthTokenInterceptor implements Interceptor {

    public final String authScheme;
    public final Context appContext;

    public AuthTokenInterceptor(Context context) {
        this.appContext = context;
        authScheme = "Bearer";
    }


    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        String token = AppPreferences.getToken(appContext);
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // header() replaces any Authorization value already on the request instead of adding a
        // second one.
        builder.header("Authorization", authScheme + " " + token);
        return chain.proceed(builder.build());
    }
}
