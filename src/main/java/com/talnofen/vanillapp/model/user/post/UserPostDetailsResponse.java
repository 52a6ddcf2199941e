package com.talnofen.vanillapp.model.user.post;

import com.talnofen.vanillapp.model.BaseResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Model class for responses from the user post details endpoint.
 */
public final class UserPostDetailsResponse extends BaseResponse {

    /**
     * The requested post, read from the "user_post" key; null until set.
     */
    @SerializedName("user_post")
    private UserPost userPost;

    public final UserPost getUserPost() {
        return this.userPost;
    }

    public final void setUserPost(UserPost userPost) {
        this.userPost = userPost;
    }
}
