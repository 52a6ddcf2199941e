// Stand-in for Google Mobile Ads SDK internals (start-up initialisation): not served, so the app's MyApp start runs against this plain replacement.
package com.google.android.gms.internal.ads;

/** Switches that move initialisation to a background thread; both are off. */
public final class ee_2 {
    public static final ee_2 a = new ee_2(false);
    public static final ee_2 b = new ee_2(false);

    public final Boolean value;

    public ee_2(boolean value) {
        this.value = value;
    }

    public final Object l() {
        return value;
    }
}
