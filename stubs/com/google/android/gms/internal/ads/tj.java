// Stand-in for Google Mobile Ads SDK internals (start-up initialisation): not served, so the app's MyApp start runs against this plain replacement.
package com.google.android.gms.internal.ads;

/** Creator of mediation adapters; no adapters exist in this build. */
public final class tj {
}
