/*
 * Gson fills this from the requester_user and user_follow keys, together with the fields mapped by
 * BaseResponse. It carries the requesting user and the follow record side by side. Either one is
 * null when its key is missing.
 */
package com.talnofen.vanillapp.model.follow;

import com.talnofen.vanillapp.model.BaseResponse;
import com.talnofen.vanillapp.model.user.User;

import com.google.gson.annotations.SerializedName;

public final class ApproveFollowRequestResponse extends BaseResponse {
    public static final int $stable = 8;

    @SerializedName("requester_user")
    private User requesterUser;

    /**
     * Left as null unless the JSON holds a user_follow object; no default record is created.
     */
    @SerializedName("user_follow")
    private UserFollow userFollow;

    public final User getRequesterUser() {
        return this.requesterUser;
    }

    public final UserFollow getUserFollow() {
        return this.userFollow;
    }

    public final void setRequesterUser(User requesterUser) {
        this.requesterUser = requesterUser;
    }

    public final void setUserFollow(UserFollow userFollow) {
        this.userFollow = userFollow;
    }
}
