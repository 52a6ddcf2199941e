/*
 * Data holder that Gson fills from one like record. It pairs the like's own id and time with the
 * liked post's id, URL and creation time, and with two separate sets of user id and name. All
 * timestamps stay raw strings and are not parsed here. Every field has a getter, but
 * lastActivityDate and profilePhotoURL have no setter, so outside Gson this class offers no way to
 * change them.
 */
package com.talnofen.vanillapp.model.user.post.like;

import com.google.gson.annotations.SerializedName;

public final class UserPostLike {
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("last_activity_date")
    private String lastActivityDate;
    @SerializedName("post_url")
    private String postURL;
    @SerializedName("profile_photo_url")
    private String profilePhotoURL;

    /**
     * user_id and username map keys that are separate from user_post_user_id and
     * user_post_username below, so the two pairs can carry different users.
     */
    @SerializedName("user_id")
    private int userId;

    @SerializedName("user_post_created_at")
    private String userPostCreatedAt;
    @SerializedName("user_post_id")
    private int userPostId;

    /**
     * Id of the like record itself, distinct from userPostId. Like every int here it reads 0 when
     * its key is missing, so a 0 cannot be told apart from an absent value.
     */
    @SerializedName("user_post_like_id")
    private int userPostLikeId;

    @SerializedName("user_post_user_id")
    private int userPostUserId;
    @SerializedName("user_post_username")
    private String userPostUsername;

    @SerializedName("username")
    private String username;

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final String getLastActivityDate() {
        return this.lastActivityDate;
    }

    public final String getPostURL() {
        return this.postURL;
    }

    public final String getProfilePhotoURL() {
        return this.profilePhotoURL;
    }

    public final int getUserId() {
        return this.userId;
    }

    public final String getUserPostCreatedAt() {
        return this.userPostCreatedAt;
    }

    public final int getUserPostId() {
        return this.userPostId;
    }

    public final int getUserPostLikeId() {
        return this.userPostLikeId;
    }

    public final int getUserPostUserId() {
        return this.userPostUserId;
    }

    public final String getUserPostUsername() {
        return this.userPostUsername;
    }

    public final String getUsername() {
        return this.username;
    }

    public final void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public final void setPostURL(String postURL) {
        this.postURL = postURL;
    }

    public final void setUserId(int userId) {
        this.userId = userId;
    }

    public final void setUserPostCreatedAt(String userPostCreatedAt) {
        this.userPostCreatedAt = userPostCreatedAt;
    }

    public final void setUserPostId(int userPostId) {
        this.userPostId = userPostId;
    }

    public final void setUserPostLikeId(int userPostLikeId) {
        this.userPostLikeId = userPostLikeId;
    }

    public final void setUserPostUserId(int userPostUserId) {
        this.userPostUserId = userPostUserId;
    }

    public final void setUserPostUsername(String userPostUsername) {
        this.userPostUsername = userPostUsername;
    }

    public final void setUsername(String username) {
        this.username = username;
    }
}
