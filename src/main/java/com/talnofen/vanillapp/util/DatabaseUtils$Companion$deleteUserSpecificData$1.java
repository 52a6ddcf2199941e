/*
 * Wraps a single suspending call in a two-argument function so it can run as a coroutine body. It
 * carries only the Context that the call needs.
 */
package com.talnofen.vanillapp.util;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine body CommonUtils launches to delete the signed-in user's local data.
 */
public final class DatabaseUtils$Companion$deleteUserSpecificData$1 implements Function2<Object, Continuation<? super Object>, Object> {
    public final Context context;

    public DatabaseUtils$Companion$deleteUserSpecificData$1(Context context, Continuation<?> completion) {
        this.context = context;
    }

    @Override
    public final Object invoke(Object scope, Continuation<? super Object> continuation) {
        // Returns the call's result unchanged, so the coroutine suspends or finishes with it.
        return DeleteUserSpecificDataKt.deleteUserSpecificData(context, (Continuation) continuation);
    }
}
