/*
 * Models one post as Gson reads it from JSON: its id, text, author details, like and comment
 * totals, and the nested comment and like lists. Each field has a plain getter and setter that
 * read or replace it directly, with no checks or derived state. Two boolean flags without a
 * @SerializedName key sit beside the mapped fields.
 */
package com.talnofen.vanillapp.model.user.post;

import com.talnofen.vanillapp.model.user.post.like.UserPostLike;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * This class represents a user's post.
 *
 * The top level post, or "parent" post, of its comments and likes.
 */
public final class UserPost {

    @SerializedName("user_post_id")
    private int userPostId;

    @SerializedName("content")
    private String content;

    /**
     * Stored as an int, as the flag arrives in JSON. The accessor isPrivate() returns that raw int
     * rather than a boolean, so callers compare the value themselves.
     */
    @SerializedName("is_private")
    private int isPrivate;

    /**
     * Uses the same int form as isPrivate; setLiked and isLiked pass the raw number through
     * unchanged.
     */
    @SerializedName("is_liked")
    private int isLiked;

    /**
     * These totals are kept apart from the nested lists below. Replacing a list through its setter
     * does not change these counts, so the two can differ.
     */
    @SerializedName("user_post_likes_count")
    private int userPostLikesCount;

    @SerializedName("user_post_comments_count")
    private int userPostCommentsCount;

    /**
     * Dates stay as the strings received; nothing here parses or orders them.
     */
    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("last_activity_date")
    private String lastActivityDate;

    @SerializedName("user_id")
    private int userId;

    @SerializedName("username")
    private String username;

    @SerializedName("profile_photo_url")
    private String profilePhotoURL;

    /**
     * Gson fills this list from the nested array. It has no initializer, so it stays null when the
     * key is absent, and callers must check before iterating.
     */
    @SerializedName("user_post_comments")
    private List<UserPostComment> userPostComments;

    @SerializedName("user_post_likes")
    private List<UserPostLike> userPostLikes;

    private boolean isLoadingLikeAndCommentsCount;
    private boolean isGlobal;

    public final int getUserPostId() {
        return this.userPostId;
    }

    public final void setUserPostId(int userPostId) {
        this.userPostId = userPostId;
    }

    public final String getContent() {
        return this.content;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final int isPrivate() {
        return this.isPrivate;
    }

    public final void setPrivate(int isPrivate) {
        this.isPrivate = isPrivate;
    }

    public final int isLiked() {
        return this.isLiked;
    }

    public final void setLiked(int isLiked) {
        this.isLiked = isLiked;
    }

    public final int getUserPostLikesCount() {
        return this.userPostLikesCount;
    }

    public final void setUserPostLikesCount(int userPostLikesCount) {
        this.userPostLikesCount = userPostLikesCount;
    }

    public final int getUserPostCommentsCount() {
        return this.userPostCommentsCount;
    }

    public final void setUserPostCommentsCount(int userPostCommentsCount) {
        this.userPostCommentsCount = userPostCommentsCount;
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public final String getLastActivityDate() {
        return this.lastActivityDate;
    }

    public final void setLastActivityDate(String lastActivityDate) {
        this.lastActivityDate = lastActivityDate;
    }

    public final int getUserId() {
        return this.userId;
    }

    public final void setUserId(int userId) {
        this.userId = userId;
    }

    public final String getUsername() {
        return this.username;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    public final String getProfilePhotoURL() {
        return this.profilePhotoURL;
    }

    public final void setProfilePhotoURL(String profilePhotoURL) {
        this.profilePhotoURL = profilePhotoURL;
    }

    /**
     * Returns the held list itself, not a copy, so changes made through it show in this post.
     */
    public final List<UserPostComment> getUserPostComments() {
        return this.userPostComments;
    }

    public final void setUserPostComments(List<UserPostComment> userPostComments) {
        this.userPostComments = userPostComments;
    }

    public final List<UserPostLike> getUserPostLikes() {
        return this.userPostLikes;
    }

    public final void setUserPostLikes(List<UserPostLike> userPostLikes) {
        this.userPostLikes = userPostLikes;
    }

    public final boolean isLoadingLikeAndCommentsCount() {
        return this.isLoadingLikeAndCommentsCount;
    }

    public final void setLoadingLikeAndCommentsCount(boolean isLoadingLikeAndCommentsCount) {
        this.isLoadingLikeAndCommentsCount = isLoadingLikeAndCommentsCount;
    }

    public final boolean isGlobal() {
        return this.isGlobal;
    }

    public final void setGlobal(boolean isGlobal) {
        this.isGlobal = isGlobal;
    }
}
