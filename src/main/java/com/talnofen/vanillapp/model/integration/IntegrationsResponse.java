/*
 * Gson reads the integrations key into an Integrations object, next to the fields mapped by
 * BaseResponse.
 */
package com.talnofen.vanillapp.model.integration;

import com.talnofen.vanillapp.model.BaseResponse;

import com.google.gson.annotations.SerializedName;

public final class IntegrationsResponse extends BaseResponse {
    public static final int $stable = 0;

    /**
     * Null when the key is absent, so the constructor default of facebook = 1 never applies to the
     * response in that case.
     */
    @SerializedName("integrations")
    private Integrations integrations;

    public final Integrations getIntegrations() {
        return this.integrations;
    }
}
