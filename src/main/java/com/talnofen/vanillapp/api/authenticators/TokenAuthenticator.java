package com.talnofen.vanillapp.api.authenticators;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.widget.v_2;

import com.talnofen.vanillapp.model.BaseResponse;
import com.talnofen.vanillapp.model.ErrorResponse;
import com.talnofen.vanillapp.model.user.TokenResponse;
import com.talnofen.vanillapp.util.AppPreferences;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.viewmodel.CoroutineBridge;

import kotlin.coroutines.EmptyCoroutineContext;

import app.network.ApiService;

import okhttp3.b_2;
import okhttp3.c0_2;
import okhttp3.h0_2;
import okhttp3.l0_2;
import okhttp3.s_2;

import retrofit2.p0_2;

/**
 * Returns the failed request with a fresh Bearer token, or null when no token can be had.
 */
public final class TokenAuthenticator implements b_2 {
    public final Context appContext;
    public final ApiService repository;

    @Override
    public final v_2 a(l0_2 route, h0_2 response) {
        CommonUtils.checkParameterNotNull(response, "response");
        v_2 result;
        // Concurrent failures refresh one at a time; a later caller whose header no longer matches
        // the stored token reuses the newer one.
        synchronized (this) {
            String authToken = AppPreferences.getToken(this.appContext);
            String currentHeader = ((s_2) response.V.Z).a("Authorization");
            result = null;
            // Refresh only if no other request has already replaced the token
            if (authToken == null || CommonUtils.equalsNullSafe(currentHeader, "Bearer ".concat(authToken))) {
                TokenAuthenticator$authenticate$1$tokenResponse$1 refreshCall =
                        new TokenAuthenticator$authenticate$1$tokenResponse$1(this, null);
                // Blocks this thread until the refresh call completes.
                p0_2 tokenResponse = (p0_2) CoroutineBridge.runBlocking(EmptyCoroutineContext.INSTANCE, refreshCall);

                if (tokenResponse.a()) {
                    TokenResponse body = (TokenResponse) tokenResponse.b;
                    if (body != null) {
                        // A successful reply without a body stores a null token.
                        authToken = body.getToken();
                    } else {
                        authToken = null;
                    }

                    AppPreferences.putString2(this.appContext, "token", authToken);
                } else {
                    int status = tokenResponse.a.Y;
                    // Only 401 or 403 from the refresh logs the user out; any other failure just
                    // gives up this retry.
                    if (status == 401 || status == 403) {
                        BaseResponse errorBody = ErrorResponse.Companion.createByErrorBody(response);
                        Log.d("TokenAuthenticator",
                                "Refreshing token has failed. Status: " + tokenResponse.a.Y + " Error code: "
                                + (errorBody != null ? errorBody.getErrorCode() : null) + ".");
                        Context context = this.appContext;
                        CommonUtils.checkNamedNotNull(context, "appContext");
                        CommonUtils.logout(null, context);
                    }

                    authToken = null;
                }
            }

            // A null token returns null, so the failed response is not retried.
            if (authToken != null) {
                v_2 request = response.V;
                c0_2 builder = new c0_2(request);
                builder.c("Authorization", "Bearer ".concat(authToken));
                result = builder.b();
            }
        }

        return result;
    }

    public TokenAuthenticator(Context context, ApiService repository) {
        CommonUtils.checkParameterNotNull(context, "context");
        this.repository = repository;
        // The application context is kept, never the caller's context.
        this.appContext = context.getApplicationContext();
    }
}
