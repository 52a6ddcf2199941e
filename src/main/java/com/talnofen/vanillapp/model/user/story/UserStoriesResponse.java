package com.talnofen.vanillapp.model.user.story;

import com.talnofen.vanillapp.model.BaseResponse;

import java.util.List;

import td.b_2;

/**
 * Holds three independent lists. Any of them may be null when unset, which is not the same as an
 * empty list.
 */
public final class UserStoriesResponse extends BaseResponse {
    @b_2("global_user_stories")
    private List<UserStory> globalUserStories;

    @b_2("own_user_stories")
    private List<UserStory> ownUserStories;

    @b_2("user_stories")
    private List<UserStory> userStories;


    /**
     * Setters store the given list itself, not a copy, so later changes to that list show through
     * the getters.
     */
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
