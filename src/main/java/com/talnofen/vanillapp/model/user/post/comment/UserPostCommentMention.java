/*
 * Models a mention of a user inside a comment on a post, filled by Gson from JSON. It carries its
 * own id, the post and comment ids, the mentioned user's id, the text, and the author's name,
 * photo and dates. The mention id, comment id, mentioned user id, author id and last activity date
 * have getters only, so no method here alters them once filled. The post id, text, creation date,
 * username and photo URL have setters.
 */
package com.talnofen.vanillapp.model.user.post.comment;

import com.google.gson.annotations.SerializedName;

/**
 * This class represents a mention from a post's comment's content.
 *
 * E.g "This is an example comment on a post that mentions @user"
 */
public final class UserPostCommentMention {

    @SerializedName("user_post_comment_mention_id")
    private int userPostCommentMentionId;

    @SerializedName("user_post_id")
    private int userPostId;

    @SerializedName("user_post_comment_id")
    private int userPostCommentId;

    /**
     * This id comes from mention_user_id and is kept apart from userId, which is read from
     * user_id; the two keys fill different fields.
     */
    @SerializedName("mention_user_id")
    private int mentionUserId;

    /**
     * The "" default holds when the JSON lacks a comment key, because Gson creates the object
     * through the implicit no-arg constructor, which runs field initializers.
     */
    @SerializedName("comment")
    private String comment = "";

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

    public final int getUserPostCommentMentionId() {
        return this.userPostCommentMentionId;
    }

    public final int getUserPostId() {
        return this.userPostId;
    }

    public final void setUserPostId(int userPostId) {
        this.userPostId = userPostId;
    }

    public final int getUserPostCommentId() {
        return this.userPostCommentId;
    }

    public final int getMentionUserId() {
        return this.mentionUserId;
    }

    public final String getComment() {
        return this.comment;
    }

    public final void setComment(String comment) {
        this.comment = comment;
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

    public final int getUserId() {
        return this.userId;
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
}
