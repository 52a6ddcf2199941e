// Stand-in for Google Mobile Ads SDK internals (start-up initialisation): not served, so the app's MyApp start runs against this plain replacement.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The ads SDK's executors: a is a background thread, b a second background thread. */
public final class mq {
    private mq() {
    }

    public static final Executor a = Executors.newSingleThreadExecutor();
    public static final Executor b = Executors.newSingleThreadExecutor();
}
