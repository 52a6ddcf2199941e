/*
 * OkHttp Authenticator that OkHttp calls after an unauthorized response. It refreshes the stored
 * bearer token and returns a copy of the request with the new header. Returning null tells OkHttp
 * to stop retrying.
 */
package com.talnofen.vanillapp.api.authenticators;

import android.content.Context;
import android.util.Log;

import com.talnofen.vanillapp.model.BaseResponse;
import com.talnofen.vanillapp.model.ErrorResponse;
import com.talnofen.vanillapp.model.user.TokenResponse;
import com.talnofen.vanillapp.util.AppPreferences;
import com.talnofen.vanillapp.util.CommonUtils;
import com.talnofen.vanillapp.viewmodel.CoroutineBridge;

import kotlin.coroutines.EmptyCoroutineContext;

import app.network.ApiService;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public final class TokenAuthenticator implements Authenticator {
    public final Context appContext;
    public final ApiService repository;

    @Override
    public final Request authenticate(Route route, Response response) {
        CommonUtils.checkParameterNotNull(response, "response");
        Request result;
        // Locking on this serialises concurrent authentication failures, so only one refresh runs
        // at a time.
        synchronized (this) {
            String authToken = AppPreferences.getToken(this.appContext);
            String currentHeader = response.request().headers().get("Authorization");
            result = null;
            // Refresh only if no other request has already replaced the token
            if (authToken == null || CommonUtils.equalsNullSafe(currentHeader, "Bearer ".concat(authToken))) {
                TokenAuthenticator$authenticate$1$tokenResponse$1 refreshCall =
                        new TokenAuthenticator$authenticate$1$tokenResponse$1(this, null);
                // Blocks the OkHttp thread until the refresh coroutine returns its response.
                retrofit2.Response tokenResponse = (retrofit2.Response) CoroutineBridge.runBlocking(EmptyCoroutineContext.INSTANCE, refreshCall);

                if (tokenResponse.isSuccessful()) {
                    TokenResponse body = (TokenResponse) tokenResponse.body();
                    if (body != null) {
                        authToken = body.getToken();
                    } else {
                        authToken = null;
                    }

                    // A successful response with no body stores null and leads to a null result.
                    AppPreferences.putString2(this.appContext, "token", authToken);
                } else {
                    int status = tokenResponse.code();
                    // Only 401 and 403 log the user out. Every failed refresh clears authToken, so
                    // the request is not retried.
                    if (status == 401 || status == 403) {
                        BaseResponse errorBody = ErrorResponse.Companion.createByErrorBody(tokenResponse);
                        Log.d("TokenAuthenticator",
                                "Refreshing token has failed. Status: " + tokenResponse.code() + " Error code: "
                                + (errorBody != null ? errorBody.getErrorCode() : null) + ".");
                        Context context = this.appContext;
                        CommonUtils.checkNamedNotNull(context, "appContext");
                        CommonUtils.logout(null, context);
                    }

                    authToken = null;
                }
            }

            if (authToken != null) {
                Request request = response.request();
                Request.Builder builder = request.newBuilder();
                builder.header("Authorization", "Bearer ".concat(authToken));
                result = builder.build();
            }
        }

        return result;
    }

    public TokenAuthenticator(Context context, ApiService repository) {
        CommonUtils.checkParameterNotNull(context, "context");
        this.repository = repository;
        // Keeps the application context rather than the one passed in, so the authenticator does
        // not hold a shorter-lived context.
        this.appContext = context.getApplicationContext();
    }
}
