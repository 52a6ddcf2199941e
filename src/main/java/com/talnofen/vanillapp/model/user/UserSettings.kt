/*
 * Holds a user's settings as read with Gson, where each @SerializedName gives the snake_case JSON
 * key the property binds to. Keys missing from the JSON keep the initializer values, which are 1
 * for the notification flags and null for the measurement system.
 */
package com.talnofen.vanillapp.model.user

import com.google.gson.annotations.SerializedName

class UserSettings {

    /**
     * The two string values defined for the measurement_system key.
     */
    companion object {
        const val MEASUREMENT_SYSTEM_OPTION_METRIC = "metric"
        const val MEASUREMENT_SYSTEM_OPTION_IMPERIAL = "imperial"
    }

    @SerializedName("notifications_new_conversation_request")
    val notificationsNewConversationRequest = 1

    @SerializedName("notifications_conversation_request_is_approved")
    val notificationsConversationRequestIsApproved = 1

    @SerializedName("notifications_new_message")
    val notificationsNewMessage = 1

    @SerializedName("notifications_new_visit")
    val notificationsNewVisit = 1

    @SerializedName("notifications_new_follow_request")
    val notificationsNewFollowRequest = 1

    @SerializedName("notifications_follow_request_is_approved")
    val notificationsFollowRequestIsApproved = 1

    @SerializedName("notifications_new_like")
    val notificationsNewLike = 1

    @SerializedName("notifications_new_comment")
    val notificationsNewComment = 1

    @SerializedName("notifications_new_mention")
    val notificationsNewMention = 1

    /**
     * Stays null when the key is absent from the JSON.
     */
    @SerializedName("measurement_system")
    val measurementSystem: String? = null

}
