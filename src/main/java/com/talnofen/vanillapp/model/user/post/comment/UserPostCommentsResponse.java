/*
 * Carries the results of one call for a post's comments: the post id, the post object and the
 * comment list. Gson reads each from its own key alongside the fields of BaseResponse.
 */
package com.talnofen.vanillapp.model.user.post.comment;

import com.talnofen.vanillapp.model.BaseResponse;
import com.talnofen.vanillapp.model.user.post.UserPost;
import com.talnofen.vanillapp.model.user.post.UserPostComment;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Model class for responses from the user post comments endpoint.
 */
public final class UserPostCommentsResponse extends BaseResponse {

    @SerializedName("user_post_id")
    private int userPostId;

    @SerializedName("user_post")
    private UserPost userPost;

    /**
     * This list is separate from any user_post_comments list nested inside userPost. Setting one
     * does not touch the other, and each is null when its key is missing.
     */
    @SerializedName("user_post_comments")
    private List<UserPostComment> userPostComments;

    public final int getUserPostId() {
        return this.userPostId;
    }

    public final void setUserPostId(int userPostId) {
        this.userPostId = userPostId;
    }

    public final UserPost getUserPost() {
        return this.userPost;
    }

    public final void setUserPost(UserPost userPost) {
        this.userPost = userPost;
    }

    public final List<UserPostComment> getUserPostComments() {
        return this.userPostComments;
    }

    public final void setUserPostComments(List<UserPostComment> userPostComments) {
        this.userPostComments = userPostComments;
    }
}
