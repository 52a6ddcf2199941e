// Stand-in for Google Mobile Ads SDK internals (start-up initialisation): not served, so the app's MyApp start runs against this plain replacement.
package ads;

import android.util.Log;

/** Listener MyApp queues on the ads settings manager; it logs when the SDK is ready. */
public final class AdsInitializationListener {
    public volatile boolean completed;

    public final void onInitializationComplete(boolean initialized) {
        completed = initialized;
        Log.d("MyApp", "Mobile Ads initialization complete: " + initialized);
    }
}
