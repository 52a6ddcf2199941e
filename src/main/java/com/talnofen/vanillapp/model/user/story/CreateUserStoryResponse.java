/*
 * Response body for a newly created story: the UserStory under user_story, next to the
 * BaseResponse fields. It is null when that key is missing.
 */
package com.talnofen.vanillapp.model.user.story;

import com.talnofen.vanillapp.model.BaseResponse;

import com.google.gson.annotations.SerializedName;

public final class CreateUserStoryResponse extends BaseResponse {
    @SerializedName("user_story")
    private UserStory userStory;

    public final UserStory getUserStory() {
        return userStory;
    }

    public final void setUserStory(UserStory userStory) {
        this.userStory = userStory;
    }
}
