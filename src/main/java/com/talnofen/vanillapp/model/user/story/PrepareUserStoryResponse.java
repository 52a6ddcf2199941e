/*
 * Response body that Gson fills when a story is prepared. It pairs a UserStory with storage
 * details: a file name, a prefix, and the attribute and input objects from the storage.post
 * package. Each field maps one JSON key and has a matching getter and setter, and any key absent
 * from the JSON leaves its field null.
 */
package com.talnofen.vanillapp.model.user.story;

import com.talnofen.vanillapp.model.BaseResponse;
import com.talnofen.vanillapp.model.storage.post.PostAttributes;
import com.talnofen.vanillapp.model.storage.post.PostInputs;

import com.google.gson.annotations.SerializedName;

public final class PrepareUserStoryResponse extends BaseResponse {

    @SerializedName("file_name")
    private  String fileName;

    @SerializedName("attributes")
    private  PostAttributes postAttributes;

    @SerializedName("inputs")
    private  PostInputs postInputs;

    @SerializedName("prefix")
    private  String prefix;

    @SerializedName("user_story")
    private  UserStory userStory;

    public final String getFileName() {
        return fileName;
    }

    public final PostAttributes getPostAttributes() {
        return postAttributes;
    }

    public final PostInputs getPostInputs() {
        return postInputs;
    }

    public final String getPrefix() {
        return prefix;
    }

    public final UserStory getUserStory() {
        return userStory;
    }

    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public final void setPostAttributes(PostAttributes postAttributes) {
        this.postAttributes = postAttributes;
    }

    public final void setPostInputs(PostInputs postInputs) {
        this.postInputs = postInputs;
    }

    public final void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public final void setUserStory(UserStory userStory) {
        this.userStory = userStory;
    }

}
