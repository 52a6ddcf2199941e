/*
 * Extends the base status, error code and message response with a list read from the JSON key
 * options; the list is null when that key is absent.
 */
package com.talnofen.vanillapp.model;

import com.talnofen.vanillapp.model.user.UserDetailOptionResource;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class DetailOptionsResponse extends BaseResponse {
    public static final int $stable = 8;
    @SerializedName("options")
    private List<UserDetailOptionResource> options;

    public final List<UserDetailOptionResource> getOptions() {
        return this.options;
    }
}
