/*
 * Holds two integration flags as ints, which Gson reads from the facebook and google keys.
 */
package com.talnofen.vanillapp.model.integration;

import com.google.gson.annotations.SerializedName;

public final class Integrations {
    public static final int $stable = 0;

    @SerializedName("facebook")
    private final int facebook;

    @SerializedName("google")
    private int google;

    /**
     * Gson calls this no-argument constructor when it parses, so facebook starts at 1 and keeps
     * that value unless the JSON supplies a facebook key, while google stays 0 when its key is
     * absent.
     */
    public Integrations() {
        this.facebook = 1;
    }

    public final int getFacebook() {
        return this.facebook;
    }

    public final int getGoogle() {
        return this.google;
    }
}
