/*
 * Describes one follow link as Gson reads it from JSON: the ids of both users, their usernames, a
 * photo URL and three date strings. Only followUsername and profilePhotoURL have setters, so those
 * two are the only fields code can change after parsing. All the others come from the JSON alone.
 * A missing key leaves its string null or its int 0.
 */
package com.talnofen.vanillapp.model.follow;

import com.google.gson.annotations.SerializedName;

public final class UserFollow {
    public static final int $stable = 8;

    /**
     * Comes from created_at, while date below comes from create_date, so the two strings are
     * filled from different keys and may differ.
     */
    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("create_date")
    private String date;

    /**
     * Paired with followUsername, while userId is paired with username; keep each pair together
     * when changing how the two sides are shown.
     */
    @SerializedName("follow_user_id")
    private int followUserId;

    @SerializedName("follow_username")
    private String followUsername;

    /**
     * Kept as a raw string, like the other dates here; nothing in this class parses or compares
     * it.
     */
    @SerializedName("last_activity_date")
    private String lastActivityDate;

    @SerializedName("profile_photo_url")
    private String profilePhotoURL;

    @SerializedName("user_follow_id")
    private int userFollowId;

    @SerializedName("user_id")
    private int userId;

    @SerializedName("username")
    private String username;

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final String getDate() {
        return this.date;
    }

    public final int getFollowUserId() {
        return this.followUserId;
    }

    public final String getFollowUsername() {
        return this.followUsername;
    }

    public final String getLastActivityDate() {
        return this.lastActivityDate;
    }

    public final String getProfilePhotoURL() {
        return this.profilePhotoURL;
    }

    public final int getUserFollowId() {
        return this.userFollowId;
    }

    public final int getUserId() {
        return this.userId;
    }

    public final String getUsername() {
        return this.username;
    }

    /**
     * Overwrites the parsed value and leaves followUserId unchanged, so the name and the id can
     * stop matching.
     */
    public final void setFollowUsername(String followUsername) {
        this.followUsername = followUsername;
    }

    public final void setProfilePhotoURL(String profilePhotoURL) {
        this.profilePhotoURL = profilePhotoURL;
    }
}
