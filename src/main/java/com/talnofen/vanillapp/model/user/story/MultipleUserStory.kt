/*
 * Bundles a user's details with their story list.
 */
package com.talnofen.vanillapp.model.user.story

data class MultipleUserStory(
        var userId: Int = 0
        , var username: String? = null
        , var profilePhotoURL: String? = null
        , var userStories: MutableList<UserStory>? = null
) {

    /**
     * Body property, so equals, hashCode, copy and toString skip it.
     */
    var index: Int = 0

}
