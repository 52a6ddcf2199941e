package com.talnofen.vanillapp.model.follow;

import td.b_2;

/**
 * Only followUsername and profilePhotoURL have setters. The other fields are never assigned in
 * this class.
 */
public final class UserFollow {
    public static final int $stable = 8;

    @b_2("created_at")
    private String createdAt;

    /**
     * Kept separate from createdAt, so the class holds two date strings, and neither is parsed
     * here.
     */
    @b_2("create_date")
    private String date;

    @b_2("follow_user_id")
    private int followUserId;

    @b_2("follow_username")
    private String followUsername;

    @b_2("last_activity_date")
    private String lastActivityDate;

    @b_2("profile_photo_url")
    private String profilePhotoURL;

    @b_2("user_follow_id")
    private int userFollowId;

    @b_2("user_id")
    private int userId;

    @b_2("username")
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

    public final void setFollowUsername(String followUsername) {
        this.followUsername = followUsername;
    }

    public final void setProfilePhotoURL(String profilePhotoURL) {
        this.profilePhotoURL = profilePhotoURL;
    }
}
