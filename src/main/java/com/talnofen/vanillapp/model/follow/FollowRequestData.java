/*
 * Gson fills this follow request entry field by field from the JSON keys named in the annotations.
 * There are no setters, so after parsing the values can only be read. Any missing int key leaves
 * its field at 0, and any missing string key leaves its field null.
 */
package com.talnofen.vanillapp.model.follow;

import com.google.gson.annotations.SerializedName;

public final class FollowRequestData {
    public static final int $stable = 0;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("follow_request_id")
    private int followRequestId;

    @SerializedName("gender")
    private int gender;

    /**
     * Stored as an int, not a boolean, so the raw number from the JSON is what callers get.
     */
    @SerializedName("is_new")
    private int isNew;

    @SerializedName("message")
    private String message;

    @SerializedName("profile_photo_url")
    private String profilePhotoURL;

    @SerializedName("request_user_id")
    private int requestUserId;

    @SerializedName("sexual_preference")
    private int sexualPreference;

    /**
     * Read from a different key than requestUserId, so the two ids are separate values and may
     * differ.
     */
    @SerializedName("user_id")
    private int userId;

    @SerializedName("username")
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

    /**
     * Returns the int held in isNew unchanged; callers compare the number themselves, since no
     * conversion to boolean happens here.
     */
    public final int isNew() {
        return this.isNew;
    }
}
