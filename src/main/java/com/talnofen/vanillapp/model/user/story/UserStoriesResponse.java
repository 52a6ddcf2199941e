/*
 * Response body carrying up to three separate story lists, under global_user_stories,
 * own_user_stories and user_stories. Each list is whatever Gson builds from its key. A missing key
 * leaves the list null, while an empty JSON array gives an empty list, so callers must check for
 * null before iterating.
 */
package com.talnofen.vanillapp.model.user.story;

import com.talnofen.vanillapp.model.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class UserStoriesResponse extends BaseResponse {
    @SerializedName("global_user_stories")
    private List<UserStory> globalUserStories;

    @SerializedName("own_user_stories")
    private List<UserStory> ownUserStories;

    @SerializedName("user_stories")
    private List<UserStory> userStories;


    public final void setUserStories(List<UserStory> userStories) {
        this.userStories = userStories;
    }

    public final List<UserStory> getGlobalUserStories() {
        return this.globalUserStories;
    }

    public final List<UserStory> getOwnUserStories() {
        return this.ownUserStories;
    }

    public final List<UserStory> getUserStories() {
        return this.userStories;
    }

    public final void setGlobalUserStories(List<UserStory> globalUserStories) {
        this.globalUserStories = globalUserStories;
    }

    public final void setOwnUserStories(List<UserStory> ownUserStories) {
        this.ownUserStories = ownUserStories;
    }
}
