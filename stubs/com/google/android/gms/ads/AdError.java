// Stand-in for Google Mobile Ads' AdError (not served): why an ad did not load or show, with its message.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(int code, String message, String domain) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
