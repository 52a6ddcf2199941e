package com.talnofen.vanillapp.model.user.story

import td.b_2

class UserStory {

    companion object {
        const val STORY_TYPE_PHOTO = 1
        const val STORY_TYPE_VIDEO = 2
    }

    @b_2("user_id")
    var userId: Int = 0

    @b_2("username")
    var username: String? = null

    @b_2("profile_photo_url")
    var profilePhotoURL: String? = null

    @b_2("user_story_id")
    var userStoryId: Int = 0

    @b_2("presigned_media_url")
    var presignedMediaURL: String? = null

    /**
     * Holds a STORY_TYPE constant; the default 0 matches neither, so an unset story counts as
     * neither photo nor video.
     */
    @b_2("type")
    var type: Int = 0

    @b_2("media_url")
    var mediaURL: String? = null

    @b_2("created_at")
    var createdAt: String? = null

    var isGlobal: Boolean = false

}
