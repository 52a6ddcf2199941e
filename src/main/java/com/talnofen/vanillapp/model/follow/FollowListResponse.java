package com.talnofen.vanillapp.model.follow;

import com.talnofen.vanillapp.model.BaseResponse;
import com.talnofen.vanillapp.model.user.User;

import java.util.List;

import td.b_2;

/**
 * data has no setter and no initializer, and no code in this class assigns it.
 */
public final class FollowListResponse extends BaseResponse {
    public static final int $stable = 8;

    @b_2("data")
    private List<User> data;

    public final List<User> getData() {
        return this.data;
    }
}
