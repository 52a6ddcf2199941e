/*
 * Carries only the numeric id from the delete-post call, read from "user_post_id". Gson leaves a
 * missing key untouched, so the int stays at its default of 0.
 */
package com.talnofen.vanillapp.model.user.post;

import com.talnofen.vanillapp.model.BaseResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Model class for responses from delete user post endpoint.
 */
public final class DeleteUserPostResponse extends BaseResponse {

    @SerializedName("user_post_id")
    private int userPostId;

    public final int getUserPostId() {
        return this.userPostId;
    }

    public final void setUserPostId(int userPostId) {
        this.userPostId = userPostId;
    }
}
