/*
 * Holds one chat message, mapped to and from server JSON through the SerializedName keys, plus
 * client-side flags for delivery, audio playback and send failure. The type codes in the companion
 * pick which of the text, media, location or GIF fields apply. The server's created-at string is
 * parsed into device-local time on first read and cached. The emoji-only check is cached the same
 * way. isExpired compares the message's age in whole hours with mediaLifetime.
 */
package com.talnofen.vanillapp.model.conversation

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.talnofen.vanillapp.model.Translatable
import com.talnofen.vanillapp.model.user.story.UserStory
import org.joda.time.format.DateTimeFormat
import com.google.gson.annotations.SerializedName

class Message : Translatable, java.io.Serializable {
    companion object {
        const val TYPE_NONE = 0
        const val TYPE_TEXT = 1
        const val TYPE_IMAGE = 2
        const val TYPE_LOCATION = 3
        const val TYPE_GIF = 4
        const val TYPE_AUDIO = 5

        // 24 hours
        const val MEDIA_IMAGE_MAX_HOURS = 24
        const val MEDIA_AUDIO_MAX_HOURS = 24

        /**
         * Placeholder kept in mediaURL while an image upload is in progress, and isUploadingMedia
         * checks for exactly this value.
         */
        const val TEMP_MEDIA_URL_UPLOADING = "uploading"

        const val TYPE_MISSED_CALL = 7

        const val TYPE_TEXTING_MESSAGE_INDICATOR = 981
    }

    @SerializedName("message_id")
    var messageId: Int = 0

    @SerializedName("conversation_id")
    var conversationId: Int = 0

    @SerializedName("user_story_id")
    var userStoryId: Int? = null

    @SerializedName("user_story")
    var userStory: UserStory? = null

    var isDelivered: Boolean = true
    var isSeen: Boolean = false

    var isAudioPlaying: Boolean = false
    var isAudioPaused: Boolean = false

    @SerializedName("username")
    var username: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("message_media_url")
    var mediaURL: String? = null

    @SerializedName("message_media_lifetime")
    var mediaLifetime: Int = 0

    @SerializedName("latitude")
    var latitude: Double? = null

    @SerializedName("longitude")
    var longitude: Double? = null

    @SerializedName("gif_url")
    var gifURL: String? = null

    @SerializedName("gif_original_url")
    var gifOriginalURL: String? = null

    @SerializedName("gif_original_mp4_url")
    var gifOriginalMp4URL: String? = null

    @SerializedName("message_type")
    var messageType: Int = 0

    @SerializedName("user_id")
    var userId: String? = null

    @SerializedName("created_at")
    var createdAt: String? = null
    var createdAtFormattedString: String? = null

    @SerializedName("profile_photo_url")
    var profilePhotoURL: String? = null

    var isFailed: Boolean = false

    var tempId: Int = -1

    /**
     * Cache of the parsed local time, stored as its ISO string, so later reads parse that string
     * back instead of reformatting createdAt.
     */
    private var _createdAtDateTime: String? = null
    val createdAtDateTime: org.joda.time.LocalDateTime?
        get() {
            _createdAtDateTime?.let { cachedValue ->
                return org.joda.time.LocalDateTime.parse(cachedValue)
            }

            var createdAt: org.joda.time.LocalDateTime? = null

            this.createdAt?.let { _createdAt ->
                try {
                    val parser = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")

                    // The server value is read as UTC in yyyy-MM-dd HH:mm:ss and shifted to the
                    // device's default zone, then the zone is dropped; for example 12:00:00 read
                    // on a UTC+2 device becomes 14:00:00.
                    createdAt = parser.withZoneUTC().parseDateTime(_createdAt).withZone(org.joda.time.DateTimeZone.getDefault()).toLocalDateTime()

                } catch(e: Exception) {
                    e.printStackTrace()
                }
            }

            // When createdAt is null or fails to parse, the cache stays null, so the parse is
            // tried again on every read.
            _createdAtDateTime = createdAt?.toString()

            return createdAt
        }

    /**
     * Null means the emoji check has not run yet.
     */
    private var _isEmojiOnly : Boolean? = null

    override fun getTranslatableUniqueId(): Int = messageId

    override fun getOriginal(): String = message ?: ""

    fun isEmojiOnly(): Boolean {
        _isEmojiOnly?.let {
            return it
        }

        // With no message text the result is false and nothing is cached, so the check runs again
        // once text is set.
        message?.let {
            val isEmojiOnly = com.talnofen.vanillapp.util.EmojiChecker.isEmojiOnly(it)

            _isEmojiOnly = isEmojiOnly

            return isEmojiOnly
        }

        return false
    }

    fun isUploadingMedia() : Boolean {
        return messageType == TYPE_IMAGE && mediaURL == TEMP_MEDIA_URL_UPLOADING
    }

    fun isExpired() : Boolean {
        val durationSince = formatting.DateFormatter.durationSince(createdAt)

        // When no duration can be computed, the message counts as not expired.
        if (durationSince != null) {
            // Integer division truncates to whole hours, so an age of 23h59m counts as 23. With
            // mediaLifetime 24 that is not expired, and with the default lifetime of 0 any message
            // with a duration is expired.
            val hoursSinceMessage = durationSince.millis / 1000 / 60 / 60
            return hoursSinceMessage >= mediaLifetime
        }

        return false;
    }

    fun toJSON() : String {
        val gson = Gson()

        // Gson writes every non-static field, so the client-side flags and the private caches
        // appear under their field names.
        return gson.toJson(this)
    }

    constructor(
        username: String?,
        message: String?,
        mediaURL: String?,
        mediaLifetime: Int,
        lng: LatLng?,
        gifURL: String?,
        gifOriginalURL: String?,
        gifOriginalMp4URL: String?,
        messageType: Int,
        userId: String?,
        createdAt: String?,
        profilePhotoURL: String?,
        isFailed: Boolean
    ) {
        this.username = username
        this.message = message
        this.mediaURL = mediaURL
        this.mediaLifetime = mediaLifetime
        // The LatLng is split into two coordinates, and a null location leaves both latitude and
        // longitude null.
        this.latitude = lng?.latitude
        this.longitude = lng?.longitude
        this.gifURL = gifURL
        this.gifOriginalURL = gifOriginalURL
        this.gifOriginalMp4URL = gifOriginalMp4URL
        this.messageType = messageType
        this.userId = userId
        this.createdAt = createdAt
        this.profilePhotoURL = profilePhotoURL
        this.isFailed = isFailed
    }

    /**
     * The no-argument form leaves every field at its declared default.
     */
    constructor()

}
