package com.talnofen.vanillapp.model.follow;

import com.talnofen.vanillapp.model.BaseResponse;
import com.talnofen.vanillapp.model.user.User;

import td.b_2;

/**
 * Carries both the requester's User and the resulting UserFollow. Neither has a default, so each
 * stays null until set.
 */
public final class ApproveFollowRequestResponse extends BaseResponse {
    public static final int $stable = 8;

    @b_2("requester_user")
    private User requesterUser;

    @b_2("user_follow")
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
