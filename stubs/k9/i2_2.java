// Stand-in for Google Mobile Ads SDK internals (start-up initialisation): not served, so the app's MyApp start runs against this plain replacement.
package k9;

import android.content.Context;

import ads.AdsInitializationListener;

import com.google.android.gms.internal.ads.tj;

import java.util.ArrayList;

/**
 * The settings manager: it queues the initialisation listeners, initialises once per process and
 * then tells every queued listener that the SDK is ready.
 */
public final class i2_2 {
    private static final i2_2 INSTANCE = new i2_2();

    public final Object a = new Object();
    public final ArrayList<AdsInitializationListener> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public Settings f;
    public final d9.m_2 g = new d9.m_2();

    public static i2_2 c() {
        return INSTANCE;
    }

    /** Creates the settings service for this process on first use. */
    public final void a(Context context) {
        if (f == null) {
            f = new Settings();
        }
    }

    /** Tells every queued listener that initialisation is complete, and clears the queue. */
    public final void b() {
        ArrayList<AdsInitializationListener> listeners;
        synchronized (a) {
            listeners = new ArrayList<>(b);
            b.clear();
        }
        for (AdsInitializationListener listener : listeners) {
            listener.onInitializationComplete(d);
        }
    }

    /** Finishes initialisation: the manager is marked ready and the listeners are told. */
    public final void e(Context context) {
        synchronized (a) {
            c = false;
            d = true;
        }
        if (f != null && f.initListener != null) {
            f.initListener.onInitialized();
        } else {
            b();
        }
    }

    /** The settings service: it keeps what the manager hands it. */
    public static final class Settings {
        public h2_2 initListener;
        public tj adapterCreator;
        public t2_2 requestConfiguration;

        public final void c2(h2_2 listener) {
            this.initListener = listener;
        }

        public final void C1(tj creator) {
            this.adapterCreator = creator;
        }

        public final void k0(t2_2 configuration) {
            this.requestConfiguration = configuration;
        }
    }
}
