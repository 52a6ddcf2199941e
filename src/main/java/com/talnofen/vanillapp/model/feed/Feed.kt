/*
 * Represents one activity feed entry whose type code says which payload applies: post, follow,
 * photo like or photo comment. Its translatable text is the post content for posts, the comment
 * for photo comments and empty for the other types. The emoji-only check runs on that text once
 * and is then cached.
 */
package com.talnofen.vanillapp.model.feed

import com.talnofen.vanillapp.model.Translatable
import com.talnofen.vanillapp.model.follow.UserFollow
import com.talnofen.vanillapp.model.user.photo.comment.UserPhotoComment
import com.talnofen.vanillapp.model.user.photo.like.UserPhotoLike
import com.talnofen.vanillapp.model.user.post.UserPost
import com.talnofen.vanillapp.util.EmojiChecker

class Feed(var id: Int, var type: Int, var userId: Int, var date: java.util.Date?, var lastActivityDate: String?): Translatable() {
    companion object {
        const val TYPE_POST = 10
        const val TYPE_FOLLOW = 20
        const val TYPE_PHOTO_LIKE = 30
        const val TYPE_PHOTO_COMMENT = 40
    }

    var isActionsDisable: Boolean = false
    var profilePhotoURL: String? = null
    var username: String? = null
    var userPost: UserPost? = null
    var userFollow: UserFollow? = null
    var userPhotoLike: UserPhotoLike? = null
    var userPhotoComment: UserPhotoComment? = null

    private var _isEmojiOnly : Boolean? = null

    override fun getTranslatableUniqueId(): Int = id

    override fun getOriginal(): String {
            return when(type) {
                // Posts
                TYPE_POST -> { userPost?.content ?: "" }

                // Comments
                TYPE_PHOTO_COMMENT -> { userPhotoComment?.comment ?: "" }

                // Other types have no text
                else -> ""
            }
        }

    fun isEmojiOnly(): Boolean {
        _isEmojiOnly?.let {
            return it
        }

        // The result is cached even when the text is empty, so a later change to type or payload
        // does not change it.
        val isEmojiOnly = EmojiChecker.isEmojiOnly(getOriginal())

        _isEmojiOnly = isEmojiOnly

        return isEmojiOnly
    }

}
