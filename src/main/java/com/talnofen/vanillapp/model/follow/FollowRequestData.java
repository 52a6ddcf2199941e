package com.talnofen.vanillapp.model.follow;

import td.b_2;

/**
 * No setters, and no code in this class assigns a field. Every value stays at its Java default
 * unless written from outside the class.
 */
public final class FollowRequestData {
    public static final int $stable = 0;

    @b_2("created_at")
    private String createdAt;

    @b_2("follow_request_id")
    private int followRequestId;

    @b_2("gender")
    private int gender;

    /**
     * This is an int, not a boolean. isNew() returns it unchanged, so callers must compare it
     * against a number.
     */
    @b_2("is_new")
    private int isNew;

    @b_2("message")
    private String message;

    @b_2("profile_photo_url")
    private String profilePhotoURL;

    @b_2("request_user_id")
    private int requestUserId;

    @b_2("sexual_preference")
    private int sexualPreference;

    @b_2("user_id")
    private int userId;

    @b_2("username")
    private String username;

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final int getFollowRequestId() {
        return this.followRequestId;
    }

    public final int getGender() {
        return this.gender;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getProfilePhotoURL() {
        return this.profilePhotoURL;
    }

    public final int getRequestUserId() {
        return this.requestUserId;
    }

    public final int getSexualPreference() {
        return this.sexualPreference;
    }

    public final int getUserId() {
        return this.userId;
    }

    public final String getUsername() {
        return this.username;
    }

    public final int isNew() {
        return this.isNew;
    }
}
