/*
 * Shows a conversation's messages in a RecyclerView and picks a layout for each one from its
 * messageType and whether the current user sent it. getItemViewType turns each message into a
 * layout code. onCreateViewHolder inflates that layout and wraps it in a MessageViewHolder.
 * onBindViewHolder then fills the views with text, translation, story, audio, image, location or
 * GIF content, the sender photo and a relative date line. The mutable messages list is shared
 * state: the helper methods find rows by message id or temporary id, change flags such as isSeen
 * or isAudioPlaying and notify only those positions. Padding, top margin and image heights are
 * cached from the first bound views and reused to undo per-message changes on recycled rows.
 */
package ui.adapter

import android.text.format.DateFormat
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import formatting.DateFormatter
import com.bumptech.glide.Glide
import com.google.android.gms.internal.firebase_auth_api.mb_2
import com.google.android.gms.internal.mlkit_common.t5_2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.talnofen.vanillapp.R
import app.events.AppHelper
import com.talnofen.vanillapp.model.ContextMenuItem
import com.talnofen.vanillapp.model.Translatable
import com.talnofen.vanillapp.model.conversation.Message
import com.talnofen.vanillapp.model.user.User
import com.talnofen.vanillapp.util.AppPreferences
import com.talnofen.vanillapp.view.activity.UserConversationActivity
import com.talnofen.vanillapp.view.activity.UserConversationCallbacks
import java.text.NumberFormat
import java.util.Date
import java.util.Locale
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import org.joda.time.format.DateTimeFormat
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime

class MessageAdapter(
    @JvmField val context: UserConversationActivity,
    @JvmField val conversationId: String,
    @JvmField val messages: MutableList<Message>,
    private val otherUser: User?,
    @JvmField val translationListener: UserConversationCallbacks?
) : TranslatableAdapter() {


    /**
     * The view type last returned by getItemViewType; onCreateViewHolder sets it to its own type
     * argument, so the layout and MessageViewHolder's view lookups both follow that type.
     */
    @JvmField var viewType = 0
    /**
     * Padding of the first text bubble bound, as left, top, right, bottom. Emoji-only rows zero
     * the padding, and later non-emoji rows restore it from this array. The array is shared by
     * incoming and outgoing text layouts.
     */
    private var defaultPadding: Array<Int>? = null
    /**
     * One Glide RequestManager tied to the activity, reused for image, GIF and profile-photo
     * loads.
     */
    private val requestManager = Glide.with(context)
    /**
     * Compared through toString() against the String userId of each message. A message whose
     * userId is null is never treated as the current user's.
     */
    @JvmField val currentUserId = AppPreferences.getUserId(context)
    private val currentUserPhotoUrl = AppPreferences.getProfilePhotoUrl(context)
    /**
     * This starts at 0 rather than null, so the null check in the text branch never replaces it.
     * The top margin restored on text rows is therefore 0 while this stays non-null.
     */
    private var defaultTopMargin: Int? = 0
    /**
     * Original image-view height per view type, recorded the first time a holder of that type
     * shows a loaded image. Expired images shrink the view, so this height is needed to grow a
     * recycled holder back.
     */
    private val defaultImageHeights = HashMap<Int, Int>()

    /**
     * Returns null for negative or out-of-range positions, such as the -1 that indexOfMessage
     * returns when no message matches.
     */
    fun getMessageAt(position: Int): Message? {
        return if (position >= 0 && messages.size > position) messages[position] else null
    }

    override fun getItemCount(): Int = messages.size

    /**
     * The result depends on sender and type. An own message of type 2 gives 502, someone else's
     * type 4 gives 604, and an own message of unlisted type 9 falls back to 501, the text layout.
     * Type 981 gives 8951 whoever sent it. The result is also stored in the viewType field.
     */
    override fun getItemViewType(position: Int): Int {
        val message = messages[position]

        // 981 is the typing indicator message type
        viewType = if (message.messageType == 981) {
            8951
        } else if (isOwnMessage(message)) {
            when (message.messageType) {
                /* Outgoing messages */
                1 -> 501
                2 -> 502
                3 -> 503
                4 -> 504
                5 -> 505
                7 -> 507
                else -> 501
            }
        } else when (message.messageType) {
            /* Incoming messages */
            1 -> 601
            2 -> 602
            3 -> 603
            4 -> 604
            5 -> 605
            7 -> 607
            else -> 601
        }
        return viewType
    }

    /**
     * Each code from getItemViewType maps to one layout. Any other code leaves layout at 0,
     * nothing is inflated and the !! on view throws a NullPointerException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        viewType = type

        val layout = when (viewType) {
            8951 -> R.layout.message_receiver_texting_message_layout

            501 -> R.layout.message_outgoing_type_text_layout
            502 -> R.layout.message_outgoing_type_image_layout
            503 -> R.layout.message_outgoing_type_location_layout
            504 -> R.layout.message_outgoing_type_gif_layout
            505 -> R.layout.message_outgoing_type_audio_layout
            507 -> R.layout.message_outgoing_type_missed_call_layout

            601 -> R.layout.message_incoming_type_text_layout
            602 -> R.layout.message_incoming_type_image_layout
            603 -> R.layout.message_incoming_type_location_layout
            604 -> R.layout.message_incoming_type_gif_layout
            605 -> R.layout.message_incoming_type_audio_layout
            607 -> R.layout.message_incoming_type_missed_call_layout

            else -> 0
        }

        val view = layout.takeIf { it != 0 }?.let {
            LayoutInflater.from(parent.context).inflate(it, parent, false)
        }

        return MessageViewHolder(this, view!!)
    }

    /**
     * Writes "hours left, minutes left" text into the holder's remaining-time view, treating
     * mediaLifetime as hours. Example: lifetime 24 and 5h30m elapsed (19,800,000 ms) give
     * elapsedHours 5, hoursLeft 24-5-1 = 18 and minutesLeft 60-(330-300)-1 = 29. Once elapsed
     * hours reach the lifetime, the expired string replaces the countdown. If durationSince
     * returns null, the text is set to null.
     */
    fun bindExpiration(viewHolder: MessageViewHolder, message: Message) {
        val remindingTimeView = viewHolder.remainingTimeView

        if (remindingTimeView != null) {
            val lifetimeHours = message.mediaLifetime.toLong()
            val elapsed = DateFormatter.durationSince(message.createdAt)
            var remainingTime: String? = null
            if (elapsed != null) {
                val elapsedHours = elapsed.millis / 3600000L
                val hoursLeft = (lifetimeHours - elapsedHours).toInt() - 1
                val minutesLeft = (60 - (elapsed.millis / 60000L - elapsedHours * 60)).toInt() - 1
                val hourShort = context.resources.getString(R.string.hour_short)
                val minuteShort = context.resources.getString(R.string.minute_short)
                val timeLeft = context.resources.getString(R.string.time_left)
                remainingTime = "$hoursLeft$hourShort $minutesLeft$minuteShort $timeLeft"
                if (elapsed.millis / 3600000L >= lifetimeHours) {
                    remainingTime = context.resources.getString(R.string.media_image_expired)
                }
            }
            remindingTimeView.text = remainingTime
        }
    }

    /**
     * Finds the row by id or temporary id, sets the playing flag and clears paused. It then
     * redraws that position so the audio branch of onBindViewHolder picks a new icon colour and
     * label. The notify runs even when the lookup gives -1.
     */
    fun setAudioPlaying(mediaMessageId: Int, playing: Boolean) {
        val pos = indexOfMessage(mediaMessageId)
        val message = getMessageAt(pos)
        if (message != null) {
            message.isAudioPlaying = playing
            message.isAudioPaused = false
        }
        notifyItemChanged(pos)
    }

    /**
     * Holders are recycled, so each bind first clears the long-click listeners on the root and
     * content views. Without this, a previous message's context menu would remain on the reused
     * views.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MessageViewHolder
        val rootView = viewHolder.rootView
        rootView?.setOnLongClickListener(null)

        val message = messages[position]
        val isOwnMessage = isOwnMessage(message)

        // The photo URL is written into the message itself so that the sender-photo load further
        // down reads it. When otherUser is null, an incoming message keeps whatever URL it already
        // had.
        if (isOwnMessage) {
            message.profilePhotoURL = currentUserPhotoUrl
        } else {
            if (otherUser != null) {
                message.profilePhotoURL = otherUser.profilePhotoURL
            }
        }

        val menuItems = ArrayList<ContextMenuItem>()

        val textLayout = viewHolder.frameLayout
        if (textLayout != null) {
            textLayout?.setOnLongClickListener(null)
        }
        val imageView = viewHolder.mediaImage
        if (imageView != null) {
            imageView?.setOnLongClickListener(null)
        }
        val gifView = viewHolder.gifImage
        if (gifView != null) {
            gifView?.setOnLongClickListener(null)
        }

        val mapLayout = viewHolder.locationLayout
        if (mapLayout != null) {
            mapLayout?.setOnLongClickListener(null)
        }


        // Create context menu items
        if (message.isDelivered) {
            if (message.messageType == 1) {
                menuItems.add(
                    ContextMenuItem(
                        R.drawable.ic_copy,
                        context.getString(R.string.copy_text),
                        1,
                        MessageActionRunnable(this, message, 0)
                    )
                )
            }
            if (isOwnMessage) {
                menuItems.add(
                    ContextMenuItem(
                        R.drawable.ic_delete,
                        context.getString(R.string.delete),
                        2,
                        Runnable { context.deleteMessage(message) }
                    )
                )
            } else {
                if (message.isTranslatable) {
                    if (message.isShowingTranslated) {
                        menuItems.add(
                            ContextMenuItem(
                                R.drawable.ic_translate,
                                context.getString(R.string.show_original),
                                4,
                                MessageActionRunnable(
                                    this,
                                    message,
                                    1
                                )
                            )
                        )
                    } else {
                        menuItems.add(
                            ContextMenuItem(
                                R.drawable.ic_translate,
                                context.getString(R.string.translate),
                                3,
                                MessageActionRunnable(message, this)
                            )
                        )
                    }
                }
            }
            // The same item list is attached here to the text bubble and later to the image, map
            // and GIF views. Each attachment passes a different final argument: 2, 3, 0 and 1.
            if (menuItems.size > 0) {
                textLayout?.setOnLongClickListener(
                    OptionsLongClickListener(
                        this,
                        menuItems,
                        2
                    )
                )
            } else {
                // Only the click listener is cleared on this path; the long-click listener was
                // already cleared above.
                textLayout?.setOnClickListener(null)
            }
        }

        // One density-independent pixel, rounded
        val padding = (1 * context.resources.displayMetrics.density + 0.5f).toInt()
        val strategy = DiskCacheStrategy.ALL
        val messageView = viewHolder.messageView

        when (message.messageType) {
            // Text
            1 -> {
                // Set texting message views
                if (defaultPadding == null) {
                    defaultPadding = arrayOf(
                        textLayout?.paddingLeft ?: 0,
                        textLayout?.paddingTop ?: 0,
                        textLayout?.paddingRight ?: 0,
                        textLayout?.paddingBottom ?: 0
                    )
                }
                // This is null when the bubble has no margin-style layout params, and every margin
                // change below then does nothing.
                val textParams = textLayout?.layoutParams as? ViewGroup.MarginLayoutParams
                if (defaultTopMargin == null) defaultTopMargin =
                    if (textParams?.topMargin != null) textParams.topMargin else 0
                // Resets the top margin because the story branch may have set it negative on this
                // recycled view.
                if (textParams != null) textParams.topMargin = defaultTopMargin!!

                messageView!!.text = message.message

                // Translation views
                val translateButton = viewHolder.translateButton
                translateButton?.bind(message)
                translateButton?.setOnClickListener(null)
                // The translation UI applies only to other users' messages that contain more than
                // emoji.
                if (!isOwnMessage && !message.isEmojiOnly()) {
                    val isShowingTranslation = message.isShowingTranslated
                    val showOriginalView = viewHolder.showOriginalView
                    // Translated text is shown only when the message is flagged as showing a
                    // translation and translatedText is present. Otherwise the original text set
                    // above stays.
                    if (isShowingTranslation && message.translatedText != null) {
                        messageView.text = message.translatedText
                        showOriginalView?.visibility = View.VISIBLE
                    } else if (showOriginalView != null) {
                        mb_2.d(showOriginalView)
                    }

                    // Until the message has been checked, the callbacks are asked to check it and
                    // the button gets no listener. The listener is attached on a later bind, once
                    // both flags are set.
                    if (message.isCheckedIfTranslatable) {
                        if (message.isTranslatable) {
                            translateButton?.setOnClickListener(
                                MessageActionListener(
                                    message,
                                    this,
                                    4
                                )
                            )
                        }
                    } else {
                        translationListener?.checkIfMessageTranslatable(message)
                    }
                    showOriginalView?.setOnClickListener(
                        MessageActionListener(
                            this,
                            message,
                            5
                        )
                    )
                }
                messageView.alpha = 1f
                // Emoji-only text has no padding, a transparent bubble and the larger emoji text
                // size. Other text gets the cached padding, the normal size and the colour for its
                // side.
                if (message.isEmojiOnly()) {
                    textLayout?.setPadding(0, 0, 0, 0)
                    textLayout?.backgroundTintList =
                        ContextCompat.getColorStateList(context, R.color.transparent)
                    messageView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        context.resources.getDimension(R.dimen.message_emoji_only_text_size)
                    )
                } else {
                    textLayout?.setPadding(
                        defaultPadding!![0],
                        defaultPadding!![1], defaultPadding!![2], defaultPadding!![3]
                    )
                    // defaultTopMargin is non-null here, so this always resolves to the cached
                    // value.
                    textParams?.topMargin = if (defaultTopMargin == null) {
                        textParams?.topMargin ?: 0
                    } else {
                        defaultTopMargin ?: 0
                    }
                    messageView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        context.resources.getDimension(R.dimen.message_text_size)
                    )
                    if (isOwnMessage) {
                        textLayout?.backgroundTintList =
                            ContextCompat.getColorStateList(context, R.color.outgoingMessageBg)
                    } else {
                        textLayout?.backgroundTintList =
                            ContextCompat.getColorStateList(context, R.color.incomingMessageBg)
                    }
                }

                // Set Story Views
                val storyCard = viewHolder.storyCard!!
                storyCard.visibility = View.GONE
                storyCard.setOnClickListener(null)
                if (message.userStoryId != null) {
                    storyCard.visibility = View.VISIBLE
                    if (message.isEmojiOnly()) {
                        textParams?.topMargin =
                            context.resources.getDimensionPixelSize(R.dimen.margin_standard) * -1
                    }

                    // Clear any previous story preview
                    val storyPreview = viewHolder.storyPreview!!
                    // Cancels any load still pending for this recycled preview so that a previous
                    // story image cannot appear on it.
                    Glide.with(context).clear(storyPreview)

                    // Set story preview
                    val userStory = message.userStory
                    val expiredStoryView = viewHolder.storyExpiredView
                    // A story id with no story object shows the expired overlay and disables the
                    // card. A present story loads its preview and opens it with action 6.
                    if (userStory != null) {
                        expiredStoryView!!.visibility = View.GONE
                        Glide.with(context)
                            .load(AppHelper.buildAuthenticatedUrl(context, message.userStory!!.mediaURL))
                            .centerCrop().diskCacheStrategy(strategy).transition(DrawableTransitionOptions.withCrossFade())
                            .into(storyPreview)
                        storyCard.isEnabled = true
                        storyCard.setOnClickListener(
                            MessageActionListener(
                                this,
                                message,
                                6
                            )
                        )
                    } else {
                        expiredStoryView!!.visibility = View.VISIBLE
                        storyCard.isEnabled = false
                    }
                }
                // Assigning the params back applies the margin changes made above.
                textLayout?.layoutParams = textParams
            }

            // Audio
            5 -> {

                // Set media file expire time for the message
                if (message.mediaLifetime == 0) {
                    message.mediaLifetime = 24
                }

                // Audio is playable while it is still uploading or has not expired. Expired audio
                // is dimmed to half opacity and loses its click listener.
                val completed =
                    (message.isUploadingMedia()
                            || !message.isExpired())

                val playIcon = viewHolder.playPauseIcon
                playIcon?.setAlpha(1f)
                if (completed) {
                    val primaryColor =
                        if (isOwnMessage) R.color.colorPrimaryLighter else R.color.colorPrimary
                    val secondaryColor = if (isOwnMessage) R.color.alwaysWhite else R.color.gray

                    val audioInfo = viewHolder.audioInfoView

                    // Playing uses the primary colour and the "playing" label. Paused and idle
                    // both use the secondary colour, with the "paused" or "play" label.
                    if (message.isAudioPlaying) {
                        // Set audio is playing icon
                        playIcon!!.setColorFilter(ContextCompat.getColor(context, primaryColor))
                        audioInfo!!.text = context.getString(R.string.playing)
                    } else if (message.isAudioPaused) {
                        // Audio is paused
                        playIcon!!.setColorFilter(ContextCompat.getColor(context, secondaryColor))
                        audioInfo!!.text = context.getString(R.string.paused)
                    } else {
                        // Play icon
                        playIcon!!.setColorFilter(ContextCompat.getColor(context, secondaryColor))
                        audioInfo!!.text = context.getString(R.string.play)
                    }

                    textLayout?.setOnClickListener(
                        MessageActionListener(
                            message,
                            this,
                            2
                        )
                    )
                } else {
                    // Expired audio
                    playIcon!!.setAlpha(0.5f)
                    textLayout?.setOnClickListener(null)
                }

                val expireLayout = viewHolder.remainingTimeLayout!!
                expireLayout.visibility = View.VISIBLE

                bindExpiration(viewHolder, message)
            }

            // Image
            2 -> {
                // Set media file expire time for the message
                if (message.mediaLifetime == 0) {
                    message.mediaLifetime = 24
                }

                // A message that is still uploading never counts as expired. The click listener
                // receives this flag along with the message.
                val isExpired = !message.isUploadingMedia() && message.isExpired()

                imageView!!.setOnClickListener(
                    MessageMediaClickListener(
                        message,
                        isExpired,
                        this
                    )
                )

                if (message.isDelivered && menuItems.size > 0) {
                    imageView.setOnLongClickListener(
                        OptionsLongClickListener(
                            this,
                            menuItems,
                            3
                        )
                    )

                }
                // The URL image loads only once the upload has finished. An own message still
                // uploading shows the uploading placeholder instead.
                if (message.mediaURL != null && !message.isUploadingMedia()) {
                    // The lambda runs before either branch below changes the height, so the
                    // recorded value is the layout's original height for this view type.
                    val defaultImageHeight = defaultImageHeights.getOrPut(viewHolder.itemViewType) {
                        imageView.layoutParams.height
                    }
                    val requestBuilder = if (isExpired) {
                        // Expired images use a fixed height of 100 dp-rounded pixels and the
                        // expired drawable instead of the media URL.
                        imageView.layoutParams.height = padding * 100
                        requestManager.load(R.drawable.expired_image)
                    } else {
                        imageView.layoutParams.height = defaultImageHeight
                        requestManager.load(
                            AppHelper.buildAuthenticatedUrl(context, message.mediaURL)
                        )
                    }

                    requestBuilder.centerCrop().diskCacheStrategy(strategy)
                        .into(imageView)

                    (viewHolder.remainingTimeLayout!!).visibility = View.VISIBLE

                    bindExpiration(viewHolder, message)
                } else if (isOwnMessage && message.isUploadingMedia()) {
                    requestManager.load(R.drawable.uploading_image).centerCrop().into(imageView)
                }
            }

            // Location
            3 -> {
                // The MapView is created and resumed on every bind, and onViewRecycled pauses it.
                // The map is filled asynchronously by MapReadyCallback with this message.
                val mapView = viewHolder.locationMap!!
                mapView.isClickable = false
                mapView.onCreate(null)
                mapView.onResume()
                mapView.getMapAsync(MapReadyCallback(message, this))

                mapLayout!!.setOnClickListener(
                    MessageActionListener(
                        message,
                        this,
                        0
                    )
                )

                if (message.isDelivered && menuItems.size > 0) {
                    mapLayout.setOnLongClickListener(
                        OptionsLongClickListener(
                            this,
                            menuItems,
                            0
                        )
                    )
                }
            }

            // GIF
            4 -> {

                // A failure while starting the GIF load is printed, and binding continues so the
                // click and long-click listeners are still set.
                try {
                    // Load GIF from URL
                    requestManager.asGif()
                        .load(message.gifOriginalURL).diskCacheStrategy(DiskCacheStrategy.ALL).into(
                            gifView!!
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                gifView!!.setOnClickListener(
                    MessageActionListener(
                        this,
                        message,
                        1
                    )
                )

                if (message.isDelivered && menuItems.size > 0) {
                    gifView.setOnLongClickListener(
                        OptionsLongClickListener(
                            this,
                            menuItems,
                            1
                        )
                    )
                }
            }

            // Missed call
            7 -> {}

            // Typing indicator
            981 -> {}

            else -> {
                // Unknown types fall back to the text layout in getItemViewType, so messageView
                // exists here. The fallback string is shown dimmed.
                messageView!!.text = context.resources.getString(R.string.unknown_message_type)
                messageView.alpha = 0.5f
            }
        }

        // For incoming messages, the photo is shown only on the last message of a run. A run ends
        // when there is no next message or the next one is the current user's. Example: incoming
        // A, incoming B, own C hides the photo on A and shows it on B. At position 0, a message
        // followed by another incoming message keeps its photo view's existing visibility. A next
        // message of type 981 also leaves visibility unchanged.
        if (!isOwnMessage) {
            val nextMessage =
                if (messages.size < position + 2) null else messages[position + 1]

            var shouldShowProfile: Boolean
            val profilePhotoIv = viewHolder.senderImage
            shouldShowProfile = true
            if (nextMessage != null) {
                // The photo is shown only when the next message is our own
                shouldShowProfile = (nextMessage.userId != null
                        && nextMessage.userId == currentUserId.toString())
                if (position > 0 && !shouldShowProfile) {
                    if (nextMessage.messageType != 981
                        && profilePhotoIv != null
                    ) {
                        profilePhotoIv.visibility = View.GONE
                    }
                }
            }

            if (profilePhotoIv != null && shouldShowProfile) {
                // Without a photo URL, or when t5_2.c rejects it, the no_photo drawable is loaded.
                val requestBuilder = if (message.profilePhotoURL == null
                    || !t5_2.c(message.profilePhotoURL)
                ) {
                    requestManager.load(R.drawable.no_photo)
                } else {
                    requestManager
                        .load(
                            AppHelper.buildAuthenticatedUrl(
                                context,
                                message.profilePhotoURL
                            )
                        )
                }

                requestBuilder.circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(profilePhotoIv)

                profilePhotoIv.visibility = View.VISIBLE

                profilePhotoIv.setOnClickListener(
                    MessageActionListener(
                        this, message,
                        3
                    )
                )
            }
        }

        // Show date under message
        val isNewUserMessage = (messages.size <= position + 1
                || message.userId == null
                || message.userId != messages[position + 1].userId)

        val dateView = viewHolder.dateView

        // A failed message always shows the date view, with the failed text in the failed colour.
        // A text bubble is dimmed to 0.6, and an image is replaced by the sad-face drawable.
        if (message.isFailed) {
            dateView?.visibility = View.VISIBLE
            if (message.messageType == 1) {
                textLayout?.alpha = 0.6f
            } else if (message.messageType == 2) {
                requestManager.load(R.drawable.sad_face_img).centerCrop().into(imageView!!)
            }
            dateView?.text = context.resources.getString(R.string.failed)
            dateView?.setTextColor(ContextCompat.getColor(context, R.color.failedText))
        } else {
            // Restores full opacity that an earlier failed message may have left on this recycled
            // text bubble.
            if (message.messageType == 1) {
                textLayout?.alpha = 1.0f
            }

            if (isNewUserMessage) {
                dateView?.setTextColor(
                    ContextCompat.getColor(context, R.color.messageDateColor)
                )

                if (message.createdAt != null && t5_2.c(
                        message.createdAt
                    )
                ) {
                    // The formatted date is computed once and cached on the message. A null result
                    // from a parse failure is cached as null, so the next bind tries again.
                    if (message.createdAtFormattedString == null) {
                        val dateMessage = message.createdAt

                        val messageDateTime: LocalDateTime? = if (dateMessage != null) {
                            try {
                                // createdAt is read as UTC in the pattern yyyy-MM-dd HH:mm:ss,
                                // then shifted to the device time zone before being formatted.
                                DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").withZoneUTC().parseDateTime(dateMessage)
                                    .withZone(DateTimeZone.getDefault()).toLocalDateTime()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        } else {
                            null
                        }
                        var date: String? = null
                        if (messageDateTime != null) {
                            val dateTime = messageDateTime.toDate()
                            val now = Date()
                            val f = NumberFormat.getInstance(Locale.getDefault())

                            // year counts whole 365-day spans, not calendar years. A message from
                            // 20 December viewed on 10 January is 21 days old, year 0, so no year
                            // is shown. daysAgo counts whole 24-hour spans.
                            val year = (now.time - dateTime.time) / 31536000000L
                            val daysAgo = (now.time - dateTime.time) / (24 * 60 * 60 * 1000)

                            val month = DateFormat.format("MMM", dateTime) as String
                            val monthDigit = DateFormat.format("MM", dateTime) as String
                            val messageYearDigit = DateFormat.format("yyyy", dateTime) as String

                            val messageDay = Integer.valueOf(
                                DateFormat.format("dd", dateTime) as String
                            )

                            val messageHour = DateFormat.format("HH", dateTime) as String
                            val messageMinute = DateFormat.format("mm", dateTime) as String
                            val daySent = Integer.valueOf(
                                DateFormat.format("dd", now) as String
                            )

                            date = ""
                            // Examples: 10 days old gives "day month" with the day in locale
                            // digits, and about 400 days old adds the year. One day gives
                            // "yesterday", and 2 to 5 days give the days-ago string. Under 24
                            // hours gives "HH:mm" when the day of month matches today. Otherwise
                            // it gives "yesterday, HH:mm", for example sent at 23:30 and viewed at
                            // 08:00.
                            if (daysAgo > 5) {
                                if (year == 0.toLong()) {
                                    date = f.format(messageDay.toLong()) + " " + month
                                } else if (year > 0) {
                                    date = f.format(messageDay.toLong()) + " " + month +
                                            " " + messageYearDigit
                                }
                            } else {
                                // Days ago
                                if (daysAgo > 0) {
                                    date = if (daysAgo == 1L)
                                        context.resources.getString(R.string.yesterday)
                                    else
                                        context.resources.getString(R.string.days_ago, daysAgo)
                                } else {
                                    // Today
                                    if (messageDay == daySent) date =
                                        "$messageHour:$messageMinute"
                                    else
                                        date =
                                            context.resources.getString(R.string.yesterday) + ", " +
                                                    messageHour + ":" + messageMinute
                                }
                            }
                        }
                        message.createdAtFormattedString = date
                    }

                    dateView?.text = message.createdAtFormattedString

                } else {
                    dateView?.text = context.resources.getString(R.string.unknown)
                }

                // The seen label is added only on the last row, and only for the current user's
                // seen message. removeOldSeenMessage depends on this rule.
                if (isOwnMessage
                    && position == itemCount - 1
                ) {
                    if (message.isSeen) {
                        dateView?.text =
                            context.getString(R.string.seen, dateView?.text)
                        dateView?.visibility = View.VISIBLE
                    }
                }

                dateView?.visibility = View.VISIBLE

            } else {
                dateView?.visibility = View.GONE
            }
        }

        // Undelivered messages are drawn at 0.8 opacity.
        rootView?.alpha = if (message.isDelivered) 1.0f else 0.8f
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        val mapView = (holder as? MessageViewHolder)?.locationMap
        // Bound maps are resumed on every bind; a recycled one is paused until its next bind.
        mapView?.onPause()
    }


    // Index of the message with the given id or temporary id, searched from the end; -1 if none
    fun indexOfMessage(messageId: Int): Int {
        val size = messages.size
        // Matching either id lets a message still known by its temporary id be found. The scan
        // runs from the end, so the last match wins when ids repeat. A NullPointerException during
        // the scan is printed and -1 is returned.
        try {
            var i = size - 1
            while (i >= 0) {
                val message = messages[i]
                if (message.messageId == messageId
                    || message.tempId == messageId
                ) {
                    return i
                }
                i--
            }
        } catch (ez: NullPointerException) {
            ez.printStackTrace()
        }
        return -1
    }

    fun isOwnMessage(message: Message): Boolean {
        return (message.userId != null
                && message.userId == currentUserId.toString())
    }

    /**
     * Walks back from the end and skips typing indicators. getOrNull returns null for an index
     * beyond the list's current size, and such entries are skipped. Exceptions are logged to
     * Crashlytics and give null.
     */
    fun findLastOwnMessage(): Message? {
        val size = messages.size
        try {
            if (size > 0) {
                var i = size - 1
                while (i >= 0) {
                    val message = messages.getOrNull(i)
                    if (message != null
                        && message.messageType != 981
                        && isOwnMessage(message)
                    ) {
                        return message
                    }
                    i--
                }
            }
        } catch (ez: Exception) {
            ez.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(ez)
        }
        return null
    }

    // Refresh the most recent seen message before the last one
    fun removeOldSeenMessage() {
        val size = messages.size
        if (size > 0) {
            var i = size - 1
            while (i >= 0) {
                val message = messages[i]
                // Skip last message
                if (i == size - 1) {
                    i--
                    continue
                }

                if (message.isSeen) {
                    notifyItemChanged(i)
                    break
                }

                i--
            }
        }
    }

    // Refresh the message at the given position if it was sent by the given user
    fun removeMessageFromUser(position: Int, senderId: String?) {
        // The list is not changed here; only the row is redrawn when its sender matches. A null
        // senderId or a null message userId never matches.
        if (position >= 0 && messages.size > position) {
            val message = messages[position]
            if (
                message.userId != null
                && message.userId == senderId
            ) {
                notifyItemChanged(position)
            }
        }
    }

    // Remove the typing indicator if it is the last item
    fun removeTypingIndicator() {
        val msg = getMessageAt(itemCount - 1)
        if (msg != null) {
            // Only a typing indicator in the last position is removed; one elsewhere in the list
            // stays.
            if (msg.messageType == 981) {
                val pos = itemCount - 1
                messages.removeAt(pos)
                notifyItemRemoved(pos)
            }
        }
    }

    override fun getTranslatables(): List<Translatable> {
        return messages
    }

    /**
     * No notify call is made here, so the RecyclerView learns of the new row only through a
     * separate notify.
     */
    fun insert(index: Int, message: Message) {
        messages.add(index, message)
    }

    /**
     * Replaces the contents of the shared list in place, then rebinds every row.
     */
    fun setAll(items: MutableList<Message>) {
        messages.clear()
        messages.addAll(items)
        notifyDataSetChanged()
    }

    // List index of the row with this message id or temporary id, -1 if none
    fun findMessageIndex(messageId: Int): Int = indexOfMessage(messageId)

    // Drops the message with this id from the list
    fun removeMessage(messageId: Int) {
        // Nothing happens when no message has this id or temporary id.
        val index = indexOfMessage(messageId)
        if (index >= 0) {
            messages.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    override fun getTranslatableIndex(messageId: Int): Int {
        return indexOfMessage(messageId)
    }

    /**
     * Walks back from the end past other users' messages and examines only the newest own message,
     * stopping there in every case. That message is marked seen only if it was created strictly
     * before dateTime. Example: own messages at 10:00 and 10:05 with dateTime 10:03 leave the
     * 10:05 one unmarked. removeOldSeenMessage then redraws the older seen row so it drops its
     * seen label.
     */
    fun markSeenAt(dateTime: LocalDateTime?) {

        if (dateTime != null) {
            var i = messages.size - 1
            while (i > -1) {
                if (!isOwnMessage(messages[i])) {
                    i--
                    continue
                }

                val seenAt =
                    messages[i].createdAtDateTime
                if (seenAt != null
                    && seenAt.isBefore(dateTime)
                ) {
                    messages[i].isSeen = true
                    notifyItemChanged(i)
                }
                break
            }
            removeOldSeenMessage()
        }
    }
}
