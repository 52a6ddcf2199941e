/*
 * Data holder for one story disapproval, filled by Gson: its own id, a user id, an int reason
 * code, and two raw timestamp strings, one for the disapproval and one for the story. Each field
 * has a getter and a setter, so an instance can also be built by hand in the same shape as the
 * JSON.
 */
package com.talnofen.vanillapp.model.user.story.disapproval;

import com.google.gson.annotations.SerializedName;

public final class UserStoryDisapproval {
    @SerializedName("created_at")
    private String createdAt;
    /**
     * The reason codes are not defined in this class. A missing key reads as 0, as it does for
     * every int here.
     */
    @SerializedName("reason")
    private int reason;
    @SerializedName("user_id")
    private int userId;


    @SerializedName("user_story_created_at")
    private String userStoryCreatedAt;
    @SerializedName("user_story_disapproval_id")
    private int userStoryDisapprovalId;


    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final int getReason() {
        return this.reason;
    }

    public final int getUserId() {
        return this.userId;
    }

    public final String getUserStoryCreatedAt() {
        return this.userStoryCreatedAt;
    }

    public final int getUserStoryDisapprovalId() {
        return this.userStoryDisapprovalId;
    }

    public final void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public final void setReason(int reason) {
        this.reason = reason;
    }

    public final void setUserId(int userId) {
        this.userId = userId;
    }

    public final void setUserStoryCreatedAt(String userStoryCreatedAt) {
        this.userStoryCreatedAt = userStoryCreatedAt;
    }

    public final void setUserStoryDisapprovalId(int userStoryDisapprovalId) {
        this.userStoryDisapprovalId = userStoryDisapprovalId;
    }
}
