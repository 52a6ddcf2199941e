/*
 * Models a mention of a user inside post content, filled by Gson from JSON, with the post id, the
 * mentioned user's id, the text, and the author's name, photo and dates. The ids and the last
 * activity date have getters only, so no method here changes them once Gson has filled them. The
 * text, creation date, username and photo URL can be replaced through setters.
 */
package com.talnofen.vanillapp.model.user.post;

import com.google.gson.annotations.SerializedName;

/**
 * This class represents a mention from a post's content.
 *
 * E.g "This is an example post content that mentions @user3"
 */
public final class UserPostMention {

    /**
     * Read from the key user_post_comment_mention_id, the same key UserPostCommentMention uses for
     * its own id. Gson maps the value by that key, not by the field name.
     */
    @SerializedName("user_post_comment_mention_id")
    private int userPostMentionId;

    @SerializedName("user_post_id")
    private int userPostId;

    @SerializedName("mention_user_id")
    private int mentionUserId;

    /**
     * The "" initializer runs when Gson builds the object through the implicit no-arg constructor,
     * so an absent comment key leaves the text empty rather than null.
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
    
    public final int getUserPostMentionId() {
        return this.userPostMentionId;
    }
    
    public final int getUserPostId() {
        return this.userPostId;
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
    
    public final String getLastActivityDate() {
        return this.lastActivityDate;
    }

    public final void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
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
