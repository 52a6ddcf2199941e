// Stand-in for Google Mobile Ads' LoadAdError (not served): why an ad did not load.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** What the stand-in reports for every request: there is no ad server, so nothing is served. */
    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad config: Google Mobile Ads is not available.",
                "com.google.android.gms.ads");
    }
}
