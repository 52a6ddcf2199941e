/*
 * Gson reads the data key into a list of users, alongside the fields mapped by BaseResponse.
 */
package com.talnofen.vanillapp.model.follow;

import com.talnofen.vanillapp.model.BaseResponse;
import com.talnofen.vanillapp.model.user.User;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class FollowListResponse extends BaseResponse {
    public static final int $stable = 8;

    /**
     * There is no setter, so only Gson fills this; it is null if the key is missing.
     */
    @SerializedName("data")
    private List<User> data;

    public final List<User> getData() {
        return this.data;
    }
}
