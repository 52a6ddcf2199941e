/*
 * Gson-mapped record of one story item, holding owner details, media links, media type and
 * creation time under the JSON names in its annotations.
 */
package com.talnofen.vanillapp.model.user.story

import com.google.gson.annotations.SerializedName

class UserStory {

    companion object {
        const val STORY_TYPE_PHOTO = 1
        const val STORY_TYPE_VIDEO = 2
    }

    @SerializedName("user_id")
    var userId: Int = 0

    @SerializedName("username")
    var username: String? = null

    @SerializedName("profile_photo_url")
    var profilePhotoURL: String? = null

    @SerializedName("user_story_id")
    var userStoryId: Int = 0

    @SerializedName("presigned_media_url")
    var presignedMediaURL: String? = null

    @SerializedName("type")
    var type: Int = 0

    @SerializedName("media_url")
    var mediaURL: String? = null

    @SerializedName("created_at")
    var createdAt: String? = null

    var isGlobal: Boolean = false

}
