/*
 * Holds one notification item: a numeric type code, the other user's id, name and photo URL, a
 * date, and nullable payload objects for conversation requests, photo, post, story and warning
 * events. The secondary constructor fills only type, userId and date, and every other field keeps
 * its default until a caller assigns it, so readers must null-check each payload.
 */
package com.talnofen.vanillapp.model.notification

import com.talnofen.vanillapp.model.conversation.ConversationRequestData
import com.talnofen.vanillapp.model.user.UserWarning
import com.talnofen.vanillapp.model.user.photo.approval.UserPhotoApproval
import com.talnofen.vanillapp.model.user.photo.comment.UserPhotoComment
import com.talnofen.vanillapp.model.user.photo.comment.UserPhotoCommentMention
import com.talnofen.vanillapp.model.user.photo.disapproval.UserPhotoDisapproval
import com.talnofen.vanillapp.model.user.photo.like.UserPhotoLike
import com.talnofen.vanillapp.model.user.post.UserPostComment
import com.talnofen.vanillapp.model.user.post.UserPostMention
import com.talnofen.vanillapp.model.user.post.comment.UserPostCommentMention
import com.talnofen.vanillapp.model.user.post.like.UserPostLike
import com.talnofen.vanillapp.model.user.story.disapproval.UserStoryDisapproval
import java.util.Date

class Notification() {

    /**
     * Codes for the type field. Related kinds share a tens range, with the follow-up code one
     * above its base, as in 10/11, 20/21, 60/61 and 110/111.
     */
    companion object {
        const val TYPE_FOLLOW_REQUEST = 10
        const val TYPE_FOLLOW_REQUEST_IS_APPROVED = 11
        const val TYPE_FOLLOWER = 15
        const val TYPE_CONVERSATION_REQUEST = 20
        const val TYPE_CONVERSATION_REQUEST_IS_APPROVED = 21
        const val TYPE_PROFILE_VISIT = 30
        const val TYPE_NEW_MESSAGE = 40
        const val TYPE_PHOTO_LIKE = 50
        const val TYPE_PHOTO_COMMENT = 60
        const val TYPE_PHOTO_COMMENT_MENTION = 61
        const val TYPE_PHOTO_APPROVAL = 70
        const val TYPE_PHOTO_DISAPPROVAL = 71
        const val TYPE_WARNING = 80
        const val TYPE_POST_LIKE = 90
        const val TYPE_POST_COMMENT = 91
        const val TYPE_POST_COMMENT_MENTION = 92
        const val TYPE_POST_MENTION = 101
        const val TYPE_STORY_APPROVAL = 110
        const val TYPE_STORY_DISAPPROVAL = 111
    }

    var isNew: Boolean = false
    /**
     * 0 matches no TYPE_ constant, so an object built with the no-arg constructor has no valid
     * type until one is assigned.
     */
    var type = 0
    var date: Date? = null
    var userId = 0
    var username: String? = null
    var profilePhotoURL: String? = null
    /**
     * Nothing in this class links a payload field to a type code, so any of these may be null
     * whatever the type.
     */
    var conversationRequest: ConversationRequestData? = null
    var message: String? = null
    var userPhotoLike: UserPhotoLike? = null
    var userPhotoComment: UserPhotoComment? = null
    var userPhotoCommentMention: UserPhotoCommentMention? = null
    var userPhotoApproval: UserPhotoApproval? = null
    var userPhotoDisapproval: UserPhotoDisapproval? = null
    var userWarning: UserWarning? = null
    var userPostLike: UserPostLike? = null
    var userPostComment: UserPostComment? = null
    var userPostCommentMention: UserPostCommentMention? = null
    var userPostMention: UserPostMention? = null
    var userStoryDisapproval: UserStoryDisapproval? = null

    /**
     * Runs the empty primary constructor first, so every property initializer has already applied
     * before these three fields are set.
     */
    constructor(type: Int, userId: Int, date: Date?) : this() {
        this.type = type
        this.userId = userId
        this.date = date
    }

}
