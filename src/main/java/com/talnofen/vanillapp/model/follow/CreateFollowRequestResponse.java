/*
 * Gson reads the request_user key into requestUser, next to the fields mapped by BaseResponse; a
 * setter lets code replace it later.
 */
package com.talnofen.vanillapp.model.follow;

import com.talnofen.vanillapp.model.BaseResponse;
import com.talnofen.vanillapp.model.user.User;

import com.google.gson.annotations.SerializedName;

public final class CreateFollowRequestResponse extends BaseResponse {
    public static final int $stable = 8;

    @SerializedName("request_user")
    private User requestUser;

    /**
     * Null when the JSON has no request_user key.
     */
    public final User getRequestUser() {
        return this.requestUser;
    }

    public final void setRequestUser(User requestUser) {
        this.requestUser = requestUser;
    }
}
