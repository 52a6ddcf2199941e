/*
 * Holds what the create-comment call returns: the new UserPostComment plus two ids read from
 * user_post_id and user_post_user_id, each read and replaced directly.
 */
package com.talnofen.vanillapp.model.user.post.comment;

import com.talnofen.vanillapp.model.BaseResponse;
import com.talnofen.vanillapp.model.user.post.UserPostComment;

import com.google.gson.annotations.SerializedName;

/**
 * Model class for responses from create comment endpoint.
 */
public final class CreateUserPostCommentResponse extends BaseResponse {

    /**
     * An int left unset stays 0 when its key is missing, so a 0 here cannot be told apart from an
     * absent id.
     */
    @SerializedName("user_post_id")
    private int userPostId;

    @SerializedName("user_post_user_id")
    private int userPostUserId;

    /**
     * Gson builds the nested comment through UserPostComment's no-arg constructor, so its text is
     * empty rather than null when no comment field arrives.
     */
    @SerializedName("user_post_comment")
    private UserPostComment userPostComment;

    public final int getUserPostId() {
        return this.userPostId;
    }

    public final void setUserPostId(int userPostId) {
        this.userPostId = userPostId;
    }

    public final int getUserPostUserId() {
        return this.userPostUserId;
    }

    public final void setUserPostUserId(int userPostUserId) {
        this.userPostUserId = userPostUserId;
    }

    public final UserPostComment getUserPostComment() {
        return this.userPostComment;
    }

    public final void setUserPostComment(UserPostComment userPostComment) {
        this.userPostComment = userPostComment;
    }

}
