package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Application module of the app component: it holds the application context the bindings need.
 */
public final class pc1 {
    public final Context applicationContext;

    public pc1(Context applicationContext) {
        this.applicationContext = applicationContext;
    }
}
