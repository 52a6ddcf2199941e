package com.talnofen.vanillapp.model.user.story;

import com.talnofen.vanillapp.model.BaseResponse;

import td.b_2;

/**
 * Adds only userStory to BaseResponse; it reads null until set.
 */
public final class CreateUserStoryResponse extends BaseResponse {
    @b_2("user_story")
    private UserStory userStory;

    public final UserStory getUserStory() {
        return userStory;
    }

    public final void setUserStory(UserStory userStory) {
        this.userStory = userStory;
    }
}
