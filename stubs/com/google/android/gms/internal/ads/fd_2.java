// Stand-in for Google Mobile Ads SDK internals (start-up initialisation): not served, so the app's MyApp start runs against this plain replacement.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** Flags of the ads SDK with their default values. */
public final class fd_2 {
    private fd_2() {
    }

    public static final Flag g9 = new Flag("gads:init:init_on_bg_thread", Boolean.FALSE);

    /** Loads the flags for this process; only the defaults exist. */
    public static void a(Context context) {
    }

    public static final class Flag {
        public final String key;
        public final Object defaultValue;

        public Flag(String key, Object defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }
    }
}
