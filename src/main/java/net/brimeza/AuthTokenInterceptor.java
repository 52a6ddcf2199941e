package net.brimeza;

import android.content.Context;

import com.talnofen.vanillapp.util.AppPreferences;

import http.InterceptorChain;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.c0_2;

/**
 * Interceptor for adding authorization header to all API requests
 */
public final class AuthTokenInterceptor implements Interceptor {

    public final String authScheme;
    public final Context appContext;

    public AuthTokenInterceptor(Context context) {
        // The context is stored as given, not as its application context.
        this.appContext = context;
        authScheme = "Bearer";
    }


    @Override
    public final Response intercept (InterceptorChain chain){
        // The token is read on every request, so a new login applies without rebuilding the
        // client.
        String token = AppPreferences.getToken(appContext);
        androidx.appcompat.widget.v_2 request = chain.request;
        c0_2 builder = new c0_2(request);
        // The header value is the scheme, a space, then the token, e.g. "Bearer abc123".
        builder.c("Authorization", authScheme + " " + token);
        return chain.proceed(builder.b());
    }
}
