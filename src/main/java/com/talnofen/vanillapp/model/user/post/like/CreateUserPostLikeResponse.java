/*
 * Response body that Gson fills from JSON. On top of the BaseResponse fields it maps the created
 * like under user_post_like, and that field stays null when the key is absent.
 */
package com.talnofen.vanillapp.model.user.post.like;

import com.talnofen.vanillapp.model.BaseResponse;

import com.google.gson.annotations.SerializedName;

public final class CreateUserPostLikeResponse extends BaseResponse {

    @SerializedName("user_post_like")
    private UserPostLike userPostLike;

    public final UserPostLike getUserPostLike() {
        return userPostLike;
    }

    public final void setUserPostLike(UserPostLike userPostLike) {
        this.userPostLike = userPostLike;
    }
}
