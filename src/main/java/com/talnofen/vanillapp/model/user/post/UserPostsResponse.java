/*
 * Wraps a list of posts together with a user id, each read by Gson from its own key alongside the
 * fields of BaseResponse.
 */
package com.talnofen.vanillapp.model.user.post;

import com.talnofen.vanillapp.model.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Model class for responses from the user posts endpoint.
 */
public final class UserPostsResponse extends BaseResponse {

    @SerializedName("user_post_user_id")
    private int userPostUserId;

    /**
     * This list is null when the key is absent, since the field has no initializer; an empty JSON
     * array yields an empty list instead.
     */
    @SerializedName("user_posts")
    private List<UserPost> userPosts;

    public final int getUserPostUserId() {
        return this.userPostUserId;
    }

    public final void setUserPostUserId(int userPostUserId) {
        this.userPostUserId = userPostUserId;
    }

    public final List<UserPost> getUserPosts() {
        return this.userPosts;
    }

    public final void setUserPosts(List<UserPost> userPosts) {
        this.userPosts = userPosts;
    }
}
