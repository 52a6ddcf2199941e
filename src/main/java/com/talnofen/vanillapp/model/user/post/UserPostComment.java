/*
 * Models one comment on a post, read by Gson from JSON, and hands its text and id to the
 * Translatable parent through getOriginal and getTranslatableUniqueId. It also works out, once per
 * text, whether the comment is emoji only, by asking EmojiChecker and caching the answer.
 * setComment clears that cache so that the next isEmojiOnly call checks the new text.
 */
package com.talnofen.vanillapp.model.user.post;

import com.talnofen.vanillapp.model.Translatable;
import com.talnofen.vanillapp.util.EmojiChecker;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * This class represents a comment on a {@link UserPost}.
 *
 */
public final class UserPostComment extends Translatable implements Serializable {

    @SerializedName("user_post_comment_id")
    private int userPostCommentId;

    @SerializedName("comment")
    private String comment;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("last_activity_date")
    private String lastActivityDate;

    @SerializedName("user_post_created_at")
    private String userPostCreatedAt;

    @SerializedName("user_post_id")
    private int userPostId;

    @SerializedName("user_id")
    private int userId;

    @SerializedName("username")
    private String username;

    @SerializedName("profile_photo_url")
    private String profilePhotoURL;

    @SerializedName("user_post_user_id")
    private int userPostUserId;

    @SerializedName("user_post_username")
    private String userPostUsername;

    // Cached result of the emoji-only check on the comment text
    private Boolean _isEmojiOnly;

    @Override
    public int getTranslatableUniqueId() {
        // The comment id is the unique key this override gives to Translatable, so two comments
        // with the same id share it.
        return this.userPostCommentId;
    }

    /**
     * A null cache means the result is not yet computed. The first call runs EmojiChecker on the
     * current text and stores the answer, and later calls return it until setComment clears it. A
     * fresh object starts with an empty cache, so text that Gson writes straight into the field is
     * still checked.
     */
    public final boolean isEmojiOnly() {
        if (this._isEmojiOnly != null) {
            return this._isEmojiOnly;
        } else {
            this._isEmojiOnly = EmojiChecker.isEmojiOnly(this.comment);
            return this._isEmojiOnly;
        }
    }

    /**
     * Starts the text as an empty string. A comment built here, or by Gson through this
     * constructor when the JSON lacks a comment key, therefore gives isEmojiOnly and getOriginal a
     * non-null value.
     */
    public UserPostComment() {
        this.comment = "";
    }

    @Override
    public String getOriginal() {
        return this.comment;
    }

    public final int getUserPostCommentId() {
        return userPostCommentId;
    }

    public final void setUserPostCommentId(int userPostCommentId) {
        this.userPostCommentId = userPostCommentId;
    }

    public final String getComment() {
        return this.comment;
    }

    public final void setComment(String comment) {
        this.comment = comment;
        // Drops the cached emoji result so the next isEmojiOnly call recomputes it for the new
        // text; without this line it would keep answering for the old text.
        this._isEmojiOnly = null;
    }

    public final String getCreatedAt() {
        return createdAt;
    }

    public final void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * This date has no setter, so it only takes a value when the field is filled during
     * deserialization.
     */
    public final String getLastActivityDate() {
        return this.lastActivityDate;
    }

    public final String getUserPostCreatedAt() {
        return this.userPostCreatedAt;
    }

    public final void setUserPostCreatedAt(String userPostCreatedAt) {
        this.userPostCreatedAt = userPostCreatedAt;
    }

    public final int getUserPostId() {
        return this.userPostId;
    }

    public final void setUserPostId(int userPostId) {
        this.userPostId = userPostId;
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

    public final int getUserPostUserId() {
        return this.userPostUserId;
    }

    public final void setUserPostUserId(int userPostUserId) {
        this.userPostUserId = userPostUserId;
    }

    public final String getUserPostUsername() {
        return this.userPostUsername;
    }

    public final void setUserPostUsername(String userPostUsername) {
        this.userPostUsername = userPostUsername;
    }
}
