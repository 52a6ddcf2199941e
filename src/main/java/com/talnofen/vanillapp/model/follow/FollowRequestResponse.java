/*
 * Gson reads the follow_requests array into a list of FollowRequestData entries, next to the
 * fields mapped by BaseResponse. The setter replaces the whole list.
 */
package com.talnofen.vanillapp.model.follow;

import com.talnofen.vanillapp.model.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class FollowRequestResponse extends BaseResponse {
    public static final int $stable = 8;

    @SerializedName("follow_requests")
    private List<FollowRequestData> followRequests;

    /**
     * Returns the stored list itself, or null when the key is missing.
     */
    public final List<FollowRequestData> getFollowRequests() {
        return this.followRequests;
    }

    public final void setFollowRequests(List<FollowRequestData> followRequests) {
        this.followRequests = followRequests;
    }
}
