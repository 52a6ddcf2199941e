package com.talnofen.vanillapp.model.user.post.like;

import com.talnofen.vanillapp.model.BaseResponse;

import td.b_2;

/**
 * Adds only userPostLike to BaseResponse; it reads null until set.
 */
public final class CreateUserPostLikeResponse extends BaseResponse {

    @b_2("user_post_like")
    private UserPostLike userPostLike;

    public final UserPostLike getUserPostLike() {
        return userPostLike;
    }

    public final void setUserPostLike(UserPostLike userPostLike) {
        this.userPostLike = userPostLike;
    }
}
