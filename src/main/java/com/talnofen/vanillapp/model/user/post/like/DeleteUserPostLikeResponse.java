/*
 * Response body for a removed like. Besides the BaseResponse fields it holds only user_post_id
 * from the JSON, and the int stays 0 when that key is missing.
 */
package com.talnofen.vanillapp.model.user.post.like;

import com.talnofen.vanillapp.model.BaseResponse;

import com.google.gson.annotations.SerializedName;

public final class DeleteUserPostLikeResponse extends BaseResponse {

    @SerializedName("user_post_id")
    private int userPostId;

    public final int getUserPostId() {
        return userPostId;
    }

    public final void setUserPostId(int userPostId) {
        this.userPostId = userPostId;
    }
}
