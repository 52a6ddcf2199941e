/*
 * Carries the feed payload that Gson builds from one JSON object: two post lists, follows, photo
 * comments and photo likes, each under its own key. It extends BaseResponse, so whatever fields
 * that class maps are read from the same object. Each getter hands back the list object that is
 * stored, and each setter replaces it. No list is created here, so any of them is null when its
 * key is missing.
 */
package com.talnofen.vanillapp.model.feed;

import com.talnofen.vanillapp.model.BaseResponse;
import com.talnofen.vanillapp.model.follow.UserFollow;
import com.talnofen.vanillapp.model.user.photo.comment.UserPhotoComment;
import com.talnofen.vanillapp.model.user.photo.like.UserPhotoLike;
import com.talnofen.vanillapp.model.user.post.UserPost;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class FeedResponse extends BaseResponse {
    public static final int $stable = 8;

    /**
     * Same element type as userPosts but read from a separate key, so the two lists are filled
     * independently and may overlap or differ.
     */
    @SerializedName("global_user_posts")
    private List<UserPost> globalUserPosts;

    @SerializedName("user_follows")
    private List<UserFollow> userFollows;

    @SerializedName("user_photo_comments")
    private List<UserPhotoComment> userPhotoComments;

    @SerializedName("user_photo_likes")
    private List<UserPhotoLike> userPhotoLikes;

    @SerializedName("user_posts")
    private List<UserPost> userPosts;

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this response.
     */
    public final List<UserPost> getGlobalUserPosts() {
        return this.globalUserPosts;
    }

    public final List<UserFollow> getUserFollows() {
        return this.userFollows;
    }

    public final List<UserPhotoComment> getUserPhotoComments() {
        return this.userPhotoComments;
    }

    public final List<UserPhotoLike> getUserPhotoLikes() {
        return this.userPhotoLikes;
    }

    public final List<UserPost> getUserPosts() {
        return this.userPosts;
    }

    public final void setGlobalUserPosts(List<UserPost> globalUserPosts) {
        this.globalUserPosts = globalUserPosts;
    }

    public final void setUserFollows(List<UserFollow> userFollows) {
        this.userFollows = userFollows;
    }

    public final void setUserPhotoComments(List<UserPhotoComment> userPhotoComments) {
        this.userPhotoComments = userPhotoComments;
    }

    public final void setUserPhotoLikes(List<UserPhotoLike> userPhotoLikes) {
        this.userPhotoLikes = userPhotoLikes;
    }

    public final void setUserPosts(List<UserPost> userPosts) {
        this.userPosts = userPosts;
    }
}
