package com.talnofen.vanillapp.model.integration;

import td.b_2;

public final class Integrations {
    public static final int $stable = 0;

    @b_2("facebook")
    private final int facebook;

    @b_2("google")
    private int google;

    /**
     * facebook is final, so it is always 1 here. google has no initializer and starts at 0.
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
