// Stand-in for Google Mobile Ads SDK internals (start-up initialisation): not served, so the app's MyApp start runs against this plain replacement.
package k9;

/** Listener the settings service calls once initialisation has finished. */
public final class h2_2 {
    public final i2_2 manager;

    public h2_2(i2_2 manager) {
        this.manager = manager;
    }

    public final void onInitialized() {
        manager.b();
    }
}
