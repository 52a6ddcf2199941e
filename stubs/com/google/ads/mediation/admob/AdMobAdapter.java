// Stand-in for Google Mobile Ads SDK internals (ad request building): not served, so the app's code runs against this plain replacement.
package com.google.ads.mediation.admob;

/** The AdMob mediation adapter; its class name keys the network extras of a request. */
public final class AdMobAdapter {
}
