package com.talnofen.vanillapp.api.authenticators;

import com.talnofen.vanillapp.util.AppPreferences;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine body TokenAuthenticator blocks on: it sends the stored token to the refresh call
 * and yields its Response.
 */
public final class TokenAuthenticator$authenticate$1$tokenResponse$1 implements Function2<Object, Continuation<? super Object>, Object> {
    public final TokenAuthenticator authenticator;

    public TokenAuthenticator$authenticate$1$tokenResponse$1(TokenAuthenticator authenticator, Continuation<?> completion) {
        this.authenticator = authenticator;
    }

    @Override
    public final Object invoke(Object scope, Continuation<? super Object> continuation) {
        String token = AppPreferences.getToken(authenticator.appContext);
        return authenticator.repository.refreshUserToken(token, (Continuation) continuation);
    }
}
