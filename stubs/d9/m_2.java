// Stand-in for Google Mobile Ads SDK internals (start-up initialisation): not served, so the app's MyApp start runs against this plain replacement.
package d9;

/**
 * Request configuration the ads SDK applies at initialisation. -1 in a field means it was not set.
 */
public final class m_2 {
    public int a = -1;
    public int b = -1;
}
