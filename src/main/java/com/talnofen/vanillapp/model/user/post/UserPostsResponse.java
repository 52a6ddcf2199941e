package com.talnofen.vanillapp.model.user.post;

import com.talnofen.vanillapp.model.BaseResponse;

import java.util.List;

import json.JsonField;

/**
 * Model class for responses from the user posts endpoint.
 */
public final class UserPostsResponse extends BaseResponse {

    /**
     * Names the user whose posts are listed, which identifies the owner even when userPosts is
     * empty or null.
     */
    @JsonField("user_post_user_id")
    private int userPostUserId;

    /**
     * Null until set.
     */
    @JsonField("user_posts")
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
