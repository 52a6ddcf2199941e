/*
 * Holds the user post returned by the create-post call, read by Gson from the "user_post" key
 * alongside the fields the BaseResponse parent carries.
 */
package com.talnofen.vanillapp.model.user.post;

import com.talnofen.vanillapp.model.BaseResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Model class for responses from create user post endpoint.
 */
public final class CreateUserPostResponse extends BaseResponse {

    @SerializedName("user_post")
    private UserPost userPost;

    public final UserPost getUserPost() {
        return this.userPost;
    }

    public final void setUserPost(UserPost userPost) {
        this.userPost = userPost;
    }
}
