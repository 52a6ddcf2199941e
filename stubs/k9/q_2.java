// Stand-in for Google Mobile Ads SDK internals (start-up initialisation): not served, so the app's MyApp start runs against this plain replacement.
package k9;

import com.google.android.gms.internal.ads.fd_2;

/** Client-side singletons; c reads flag values, which here are always their defaults. */
public final class q_2 {
    public static final q_2 d = new q_2();

    public final FlagReader c = new FlagReader();

    public static final class FlagReader {
        public final Object a(fd_2.Flag flag) {
            return flag.defaultValue;
        }
    }
}
