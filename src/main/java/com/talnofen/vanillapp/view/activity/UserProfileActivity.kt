/*
 * Shows a user's profile, fetched from the server, and keeps the follow, conversation-request and
 * chat controls in step with the relationship flags in the reply. onCreate binds the views, gives
 * every clickable view a listener, and starts loadProfile. The reply comes back through
 * UserProfileCallback and lands in onUserDetailsLoaded or onUserDetailsFailed. onUserDetailsLoaded
 * copies the reply's flags into fields such as isBlocked, isFollowing and hasConversation, and the
 * render methods read only those fields, so any change to a flag must be followed by the matching
 * render call. Approval events from the EventBus, received between onStart and onStop, reload the
 * profile when they concern the viewed user.
 */
package com.talnofen.vanillapp.view.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.chat.ProfileView
import app.chat.SingleCallTracker
import app.events.AppHelper
import app.network.Resource
import app.ui.RequestCardBinding
import ads.AdHelper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.exoplayer2.c1_2
import com.google.android.gms.internal.firebase_auth_api.mb_2
import com.google.android.gms.internal.mlkit_common.t5_2
import com.google.android.gms.internal.mlkit_common.u5_2
import com.google.android.material.button.MaterialButton
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.model.BaseResponse
import com.talnofen.vanillapp.model.conversation.ApproveConversationRequestResponse
import com.talnofen.vanillapp.model.conversation.CreateConversationRequestResponse
import com.talnofen.vanillapp.model.conversation.UserConversation
import com.talnofen.vanillapp.model.follow.CreateFollowRequestResponse
import com.talnofen.vanillapp.model.user.UserAboutTranslatable
import com.talnofen.vanillapp.model.user.UserDetailsResponse
import com.talnofen.vanillapp.model.user.photo.UserPhoto
import com.talnofen.vanillapp.model.user.detail.UserDetailEntries
import com.talnofen.vanillapp.model.user.detail.UserDetailMapper
import com.talnofen.vanillapp.util.AppPreferences
import com.talnofen.vanillapp.util.translation.TranslationModelManager
import com.talnofen.vanillapp.view.dialogfragment.ConversationRequestCooldownDialog
import com.talnofen.vanillapp.view.dialogfragment.UserStoriesDialog
import com.talnofen.vanillapp.viewmodel.UserProfileViewModel
import dialogs.LoadingDialog
import event.OwnConversationRequestIsApprovedEvent
import event.OwnFollowRequestIsApprovedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import notifications.db.UserConversationDao
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import presenter.UserProfileCallback
import presenter.UserProfileRequestCallback
import retrofit2.Callback
import retrofit2.Response
import ui.adapter.UserPhotoAdapter

/** Root of the profile screen (layout activity_user_profile) without the retry view. */
class UserProfileBinding(val root: CoordinatorLayout) {
    /**
     * Every lookup here is asserted non-null, so a layout missing one of these ids fails when the
     * binding is built rather than on first use.
     */
    val backButton: ImageButton = root.findViewById<ImageButton>(R.id.backImageButton)!!
    val titleTextView: TextView = root.findViewById<TextView>(R.id.userProfileTitleTextView)!!
    val menuButton: ImageButton = root.findViewById<ImageButton>(R.id.menuImageButton)!!
    val editProfileButton: MaterialButton = root.findViewById<MaterialButton>(R.id.editProfileButton)!!
}

/** The view shown instead of the profile when it could not be loaded. */
class UserProfileRetryBinding(val retryView: RelativeLayout) {
    /**
     * Looked up in the separate retry view, not under the profile root, so it still resolves while
     * the profile root is swapped out.
     */
    val retryButton: MaterialButton = retryView.findViewById<MaterialButton>(R.id.retryButton)!!
}

/**
 * Another user's profile, opened through ma_2.u with the user id and whether it is opened from a
 * conversation. It shows the user's photos, about text and details, and carries the follow,
 * conversation request, block and report actions (UserProfileClickListener).
 */
class UserProfileActivity : ActivityBase2(3), ProfileView {

    /**
     * onCreate reads the two extras under these keys; a missing user id reads as 0.
     */
    companion object {
        const val EXTRA_USER_ID = "user_id"
        const val EXTRA_FROM_CONVERSATION = "from_conversation"
        const val REQUEST_CODE = 301

        /** 1 when the profile was opened from a conversation, else 0. */
        @JvmField
        var profileMode = 0

        /** 1 when the users already have a conversation (chat button), 0 when not (send-request bar). */
        @JvmField
        var profileType = 0

        /**
         * Runs translateAbout in the activity's lifecycleScope, so the work is cancelled when the
         * activity is destroyed; willDownloadModelIfMissing is passed through unchanged.
         */
        @JvmStatic
        fun startTranslation(activity: UserProfileActivity, willDownloadModelIfMissing: Boolean) {
            activity.lifecycleScope.launch {
                activity.translateAbout(willDownloadModelIfMissing)
            }
        }
    }

    @JvmField
    var dao: UserConversationDao? = null

    val profileViewModel: UserProfileViewModel by viewModels()

    /**
     * All five are assigned at the start of onCreate, after setContentView; reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: UserProfileBinding
    lateinit var contentBinding: c1_2
    lateinit var retryBinding: UserProfileRetryBinding
    lateinit var followRequestBinding: RequestCardBinding
    lateinit var conversationRequestBinding: RequestCardBinding

    /**
     * Holds the API and the call in flight; each loadProfile overwrites the stored call, and
     * onDestroy cancels whichever was stored last.
     */
    @JvmField
    var presenter: SingleCallTracker? = null
    @JvmField
    var loadingDialog: LoadingDialog? = null
    @JvmField
    var cooldownDialog: ConversationRequestCooldownDialog? = null
    @JvmField
    var userStoriesDialog: UserStoriesDialog? = null
    @JvmField
    var interstitialAd: InterstitialAd? = null
    /**
     * Created by connectSocket; onDestroy disconnects it and sets it to null.
     */
    @JvmField
    var socket: io.socket.client.Socket? = null

    /**
     * The viewed user's id from the intent, compared with currentUserId to detect the own profile.
     */
    @JvmField
    var userId = 0
    @JvmField
    var username: String? = null
    @JvmField
    var profilePhotoUrl: String? = null
    @JvmField
    var aboutTranslatable: UserAboutTranslatable? = null

    /**
     * Set from isBlockedByMe, meaning the current user blocked the viewed user; together with
     * isRestricted it selects the blocked layout.
     */
    @JvmField
    var isBlocked = false
    /** The viewed user blocked the current user: no follow, chat or request actions. */
    @JvmField
    var isRestricted = false
    /**
     * These flags mirror the latest details reply and are overwritten on every load, so local
     * changes last only until the next reload.
     */
    @JvmField
    var isFollowing = false
    @JvmField
    var isFollower = false
    @JvmField
    var isFollowRequested = false
    @JvmField
    var hasConversation = false
    @JvmField
    var conversationRequestSent = false
    /**
     * True only on the own profile, where refreshConversationState then shows no conversation
     * controls.
     */
    @JvmField
    var hideFloatingButton = false
    @JvmField
    var skipProfileReload = false
    /**
     * True between onPause and onResume.
     */
    @JvmField
    var isPaused = false

    /** The current user's follow request to this user is still waiting. */
    val isRequestPending: Boolean
        get() = isFollowRequested

    /**
     * Reads and writes isFollowRequested itself, so setting it changes the label that
     * updateFollowState picks.
     */
    var followRequestSent: Boolean
        get() = isFollowRequested
        set(value) {
            isFollowRequested = value
        }

    /** The sent conversation request is waiting for an answer, so no new message can be sent. */
    val isSendRequestVisible: Boolean
        get() = conversationRequestSent

    /**
     * The logged-in user's id from AppPreferences, sent with each API call and compared with
     * userId.
     */
    private var currentUserId = 0

    /**
     * The views must be bound before loadProfile is called, because the reply handlers write into
     * them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_profile)
        // These bindings come after setContentView because each constructor looks up its views by
        // id.
        binding = UserProfileBinding(findViewById<CoordinatorLayout>(R.id.userProfileCoordinator)!!)
        contentBinding = c1_2(binding.root)
        retryBinding = UserProfileRetryBinding(findViewById<RelativeLayout>(R.id.retryView)!!)
        followRequestBinding = RequestCardBinding(findViewById<View>(R.id.followRequestCard)!!)
        conversationRequestBinding = RequestCardBinding(findViewById<View>(R.id.conversationRequestCard)!!)

        // Without the extras, userId is 0 and profileMode is 0.
        userId = intent.getIntExtra(EXTRA_USER_ID, 0)
        profileMode = if (intent.getBooleanExtra(EXTRA_FROM_CONVERSATION, false)) 1 else 0
        currentUserId = AppPreferences.getUserId(this)
        presenter = SingleCallTracker(this, this)
        loadingDialog = LoadingDialog(this)

        // Each view gets its own UserProfileClickListener with a distinct int, for example 2 for
        // the back button and 13 for retry. The conversation request card instead calls
        // answerConversationRequest directly.
        binding.backButton.setOnClickListener(UserProfileClickListener(this, 2))
        binding.titleTextView.setOnClickListener(UserProfileClickListener(this, 6))
        binding.menuButton.setOnClickListener(UserProfileClickListener(this, 9))
        binding.editProfileButton.setOnClickListener(UserProfileClickListener(this, 10))
        contentBinding.followingsContainer.setOnClickListener(UserProfileClickListener(this, 3))
        contentBinding.followersContainer.setOnClickListener(UserProfileClickListener(this, 14))
        contentBinding.followButton.setOnClickListener(UserProfileClickListener(this, 7))
        contentBinding.removeFollowerButton.setOnClickListener(UserProfileClickListener(this, 17))
        contentBinding.o.setOnClickListener(UserProfileClickListener(this, 8))
        contentBinding.t.setOnClickListener(UserProfileClickListener(this, 11))
        contentBinding.p.setOnClickListener(UserProfileClickListener(this, 12))
        retryBinding.retryButton.setOnClickListener(UserProfileClickListener(this, 13))
        followRequestBinding.approveButton.setOnClickListener(UserProfileClickListener(this, 15))
        followRequestBinding.declineButton.setOnClickListener(UserProfileClickListener(this, 16))
        conversationRequestBinding.approveButton.setOnClickListener { answerConversationRequest(true) }
        conversationRequestBinding.declineButton.setOnClickListener { answerConversationRequest(false) }
        // Photos are laid out three per row, and nested scrolling is off so the grid does not
        // scroll on its own inside the profile.
        contentBinding.F.layoutManager = GridLayoutManager(this, 3)
        contentBinding.F.isNestedScrollingEnabled = false

        // The own profile has nothing to follow, request or report; it offers editing instead.
        val ownProfile = userId == currentUserId
        binding.menuButton.visibility = if (ownProfile) View.GONE else View.VISIBLE
        binding.editProfileButton.visibility = if (ownProfile) View.VISIBLE else View.GONE
        hideFloatingButton = ownProfile

        mb_2.d(binding.root)
        mb_2.d(retryBinding.retryView)
        // onUserDetailsLoaded and onUserDetailsFailed each dismiss this dialog, so one of them
        // must run for it to close.
        loadingDialog?.show()
        loadProfile()
        // Users without premium see an interstitial on other users' profiles; AdLoadCallback shows it.
        if (!ownProfile && AdHelper.isAdsEnabled(this)) {
            // The loaded ad is passed to AdLoadCallback, which holds this activity.
            InterstitialAd.load(this, AdHelper.INTERSTITIAL_AD_UNIT_ID, AdRequest.Builder().build(), AdLoadCallback(this))
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts only while the activity is started, so approval events that arrive
        // while it is stopped do not reach this screen.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    /**
     * The call cancelled is the one stored by the latest loadProfile, and the socket is released
     * so it does not outlive the screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadingDialog?.dismiss()
        loadingDialog = null
        presenter?.call?.cancel()
        socket?.disconnect()
        socket = null
    }

    /** Requests the user's details; the answer comes back through UserProfileCallback type 1. */
    fun loadProfile() {
        // Returns without a request when presenter is null.
        val tracker = presenter ?: return
        val token = AppPreferences.getToken(this)
        // The current user's id goes with the viewed user's id, and the reply describes the
        // relationship between the two users.
        val call = tracker.getApi().getUserDetails(token, currentUserId, userId)
        // Stored so onDestroy can cancel it; a newer load replaces the reference.
        tracker.call = call
        @Suppress("UNCHECKED_CAST")
        call.enqueue(UserProfileCallback(tracker, 1) as Callback<UserDetailsResponse>)
    }

    /**
     * refreshProfile, reloadProfile and retry all send the same request and clear nothing first,
     * so the old profile stays visible until the reply arrives.
     */
    fun refreshProfile() = loadProfile()

    fun reloadProfile() = loadProfile()

    fun retry() = loadProfile()

    /**
     * Order matters here. The flags are copied into fields before showBlockedState,
     * refreshConversationState and updateFollowState run, because those methods read the fields
     * rather than the response.
     */
    fun onUserDetailsLoaded(response: UserDetailsResponse) {
        loadingDialog?.dismiss()
        mb_2.d(retryBinding.retryView)
        mb_2.e(binding.root)
        val user = response.userData
        username = user?.username
        profilePhotoUrl = user?.profilePhotoURL
        binding.titleTextView.text = username
        contentBinding.usernameTextView.text = username
        // Left empty when the user has no birth date.
        contentBinding.ageTextView.text = user?.birthDate?.let { formatting.DateFormatter.calculateAge(it).toString() } ?: ""
        contentBinding.followersCountTextView.text = response.followers.toString()
        contentBinding.followingsCountTextView.text = response.following.toString()

        val photoUrl = profilePhotoUrl
        // A null URL, or one for which t5_2.c returns false, falls back to the bundled no_photo
        // drawable.
        val request = if (photoUrl != null && t5_2.c(photoUrl)) {
            Glide.with(this).load(AppHelper.buildAuthenticatedUrl(this, photoUrl))
        } else {
            Glide.with(this).load(R.drawable.no_photo)
        }
        // Both branches share the circle crop, and DiskCacheStrategy.ALL caches both the original
        // and the transformed image.
        request.circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(contentBinding.profilePhotoImageView)
        // A user with stories opens them from the profile photo.
        if (!response.userStories.isNullOrEmpty()) {
            // The listener gets index 0 and the full response; a null photo URL is passed as an
            // empty string.
            contentBinding.profilePhotoImageView.setOnClickListener(
                DispatchingClickListener(this, photoUrl ?: "", response, 0)
            )
        } else {
            // Cleared explicitly because a reload may find no stories while the previous listener
            // is still attached.
            contentBinding.profilePhotoImageView.setOnClickListener(null)
        }

        isBlocked = response.isBlockedByMe
        isRestricted = response.hasBlockedMe
        isFollowing = response.isBeingFollowed
        isFollower = response.isFollower
        isFollowRequested = response.isPendingFollowRequest
        hasConversation = response.isHasApprovedConversation
        conversationRequestSent = response.isPendingConversationRequest
        // Static, so other code sees the value from the most recently loaded profile.
        profileType = if (hasConversation) 1 else 0

        // When the server sends no translatable object, one is built from the plain about text,
        // which may itself be null.
        aboutTranslatable = user?.userAboutTranslatable ?: UserAboutTranslatable(user?.about)
        // The original text is always shown first, and translation detection starts from it.
        showAbout(aboutTranslatable?.original ?: "", true)
        contentBinding.userDetailsTextView.text = buildDetails(response)
        // A null photo list gives an empty adapter.
        contentBinding.F.adapter = UserPhotoAdapter(response.userPhotos ?: ArrayList<UserPhoto>(), UserProfileDetails(this, response))

        // Requests the viewed user sent to the current user wait on their cards.
        if (response.isPendingFollowRequestFromUser && !isBlocked) {
            // Hidden whenever the current user has blocked the viewed user, even if a follow
            // request is pending.
            followRequestBinding.titleTextView.text = getString(R.string.follow_request_from_user, username)
            mb_2.e(followRequestBinding.root)
        } else {
            mb_2.d(followRequestBinding.root)
        }
        val conversationRequest = response.conversationRequestDataFromUser
        // The card needs both the pending flag and the request data; with only the flag it stays
        // hidden.
        if (response.isPendingConversationRequestFromUser && conversationRequest != null && !isBlocked) {
            conversationRequestBinding.titleTextView.text = getString(R.string.conversation_request_from_user, username)
            conversationRequestBinding.messageTextView.text = conversationRequest.message
            mb_2.e(conversationRequestBinding.root)
        } else {
            mb_2.d(conversationRequestBinding.root)
        }

        // A block in either direction hides the content, and refreshConversationState runs only in
        // the other branch.
        if (isBlocked || isRestricted) {
            showBlockedState()
        } else {
            showProfileContent()
            refreshConversationState()
        }
        // Runs in both branches, and it hides the follow button itself when either block flag is
        // set.
        updateFollowState()
    }

    /**
     * A 404 shows the not-found message and closes the screen. Any other failure, including a null
     * response, swaps the profile root for the retry view.
     */
    fun onUserDetailsFailed(response: Response<*>?) {
        loadingDialog?.dismiss()
        if (response != null && response.code() == 404) {
            u5_2.l(this, R.string.user_account_not_found)
            finish()
            return
        }
        mb_2.d(binding.root)
        mb_2.e(retryBinding.retryView)
    }

    /**
     * Each row pairs a label resource with the text the mapper returns for the user's stored
     * value, and rows where the mapper returns null are dropped. Height is appended last, and only
     * when positive. For example, if only smoking resolves and height is 180, the result is two
     * lines: the smoking label with its text, then the height label with 180.
     */
    private fun buildDetails(response: UserDetailsResponse): String {
        // With no user data, the result is an empty string.
        val user = response.userData ?: return ""
        val rows = listOf(
            R.string.sexual_preference to UserDetailMapper.getOptionDescriptionStringByValue(this, UserDetailEntries.SEXUAL_PREFERENCE, user.sexualPreference),
            R.string.looking_for to UserDetailMapper.getOptionDescriptionStringByValue(this, UserDetailEntries.LOOKING_FOR, user.lookingFor),
            R.string.body_type to UserDetailMapper.getOptionDescriptionStringByValue(this, UserDetailEntries.BODY_TYPE, user.bodyType),
            R.string.sign to UserDetailMapper.getOptionDescriptionStringByValue(this, UserDetailEntries.SIGN, user.sign),
            R.string.eye_color to UserDetailMapper.getOptionDescriptionStringByValue(this, UserDetailEntries.EYE_COLOR, user.eyeColor),
            R.string.hair_color to UserDetailMapper.getOptionDescriptionStringByValue(this, UserDetailEntries.HAIR_COLOR, user.hairColor),
            R.string.body_hair to UserDetailMapper.getOptionDescriptionStringByValue(this, UserDetailEntries.BODY_HAIR, user.bodyHair),
            R.string.smoking to UserDetailMapper.getOptionDescriptionStringByValue(this, UserDetailEntries.SMOKING, user.smoking),
            R.string.using_alcohol to UserDetailMapper.getOptionDescriptionStringByValue(this, UserDetailEntries.USING_ALCOHOL, user.usingAlcohol),
            R.string.race_type to UserDetailMapper.getOptionDescriptionStringByValue(this, UserDetailEntries.RACE_TYPE, user.raceType),
            R.string.hiv_status to UserDetailMapper.getOptionDescriptionStringByValue(this, UserDetailEntries.HIV_STATUS, user.hivStatus)
        )
        val lines = rows.filter { it.second != null }.map { getString(it.first) + ": " + it.second }
        return if (user.height > 0) (lines + (getString(R.string.height) + ": " + user.height)).joinToString("\n") else lines.joinToString("\n")
    }

    /** Shows the about text; original is false while a translation is shown. */
    fun showAbout(text: String, original: Boolean) {
        contentBinding.v.text = text
        contentBinding.v.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        aboutTranslatable?.let {
            if (original) it.updateShowingOriginal() else it.updateShowingTranslated(text)
            // The translate control is bound only when the content is translatable.
            if (it.isTranslatable) contentBinding.w.bind(it)
        }
        // Detection runs only for non-empty original text not yet checked, so showing a
        // translation never starts it again.
        if (original && text.isNotEmpty() && aboutTranslatable?.isCheckedIfTranslatable != true) {
            TranslationModelManager.doIfTranslatable(text, EnableTranslationAction(this))
        }
    }

    fun showBlockedState() {
        // The current user's own block takes precedence: with both flags set, the you-blocked
        // message is shown.
        contentBinding.blockedInfoTextView.setText(if (isBlocked) R.string.you_blocked_this_user else R.string.user_not_available)
        mb_2.e(contentBinding.blockedInfoTextView)
        mb_2.d(contentBinding.F)
        mb_2.d(contentBinding.B)
        mb_2.d(contentBinding.followButton)
        mb_2.d(contentBinding.removeFollowerButton)
        mb_2.d(contentBinding.t)
        mb_2.d(contentBinding.q)
        contentBinding.o.hide()
    }

    /**
     * This undoes only the first three changes made by showBlockedState; the follow and
     * conversation controls are restored by updateFollowState and refreshConversationState.
     */
    fun showProfileContent() {
        mb_2.d(contentBinding.blockedInfoTextView)
        mb_2.e(contentBinding.F)
        mb_2.e(contentBinding.B)
    }

    /** Chat button when the users have a conversation, else the send-request bar. */
    fun refreshConversationState() {
        // Blocked, restricted, or the own profile: the chat button is hidden along with t, and
        // nothing else is changed.
        if (isBlocked || isRestricted || hideFloatingButton) {
            contentBinding.o.hide()
            mb_2.d(contentBinding.t)
            return
        }
        // For example, hasConversation false and conversationRequestSent true shows t with the
        // request-sent text; with hasConversation true, t is hidden and the chat button is shown.
        if (hasConversation) {
            mb_2.d(contentBinding.t)
            mb_2.d(contentBinding.q)
            contentBinding.o.show()
        } else {
            contentBinding.o.hide()
            mb_2.e(contentBinding.t)
            contentBinding.sendRequestTextView.setText(
                if (conversationRequestSent) R.string.conversation_request_sent else R.string.send_conversation_request
            )
        }
    }

    fun updateFollowButton() = updateFollowState()

    /**
     * Label precedence: following beats a pending request, so with both flags true the button
     * reads unfollow.
     */
    fun updateFollowState() {
        val ownProfile = userId == currentUserId
        contentBinding.followButton.visibility = if (ownProfile || isBlocked || isRestricted) View.GONE else View.VISIBLE
        contentBinding.followButton.setText(
            when {
                isFollowing -> R.string.unfollow
                isFollowRequested -> R.string.cancel_follow_request
                else -> R.string.follow
            }
        )
        // Shown only when the viewed user follows the current user, on another user's profile that
        // the current user has not blocked.
        contentBinding.removeFollowerButton.visibility = if (isFollower && !ownProfile && !isBlocked) View.VISIBLE else View.GONE
    }

    /**
     * setFollowLoading and setLoading both forward here; true enables the follow button.
     */
    fun setFollowActionEnabled(enabled: Boolean) {
        contentBinding.followButton.isEnabled = enabled
    }

    fun setFollowLoading(enabled: Boolean) = setFollowActionEnabled(enabled)

    fun setLoading(enabled: Boolean) = setFollowActionEnabled(enabled)

    /** Ends a conversation request attempt that failed, so the message can be sent again. */
    fun hideLoading() {
        // Re-enables t, l and p, so the user can send again after the dialog closes.
        loadingDialog?.dismiss()
        contentBinding.t.isEnabled = true
        contentBinding.l.isEnabled = true
        contentBinding.p.isEnabled = true
    }

    /**
     * The caller must pass a Resource holding a CreateFollowRequestResponse, because the generic
     * cast is unchecked.
     */
    fun createFollowRequest(resource: Any?) {
        @Suppress("UNCHECKED_CAST")
        CreateFollowRequestCallback(this).invoke(resource as Resource<CreateFollowRequestResponse>)
    }

    fun createConversationRequest(resource: Any?) {
        @Suppress("UNCHECKED_CAST")
        CreateConversationRequestCallback(this).invoke(resource as Resource<CreateConversationRequestResponse>)
    }

    /**
     * Approve calls acceptRequest with callback code 0, and decline calls deleteRequest with code
     * 3. Both pass the viewed user's id to the callback.
     */
    private fun answerConversationRequest(approve: Boolean) {
        val tracker = presenter ?: return
        val token = AppPreferences.getToken(this)
        if (approve) {
            @Suppress("UNCHECKED_CAST")
            tracker.getApi().acceptRequest(token, currentUserId, userId).enqueue(UserProfileRequestCallback(tracker, userId, 0) as Callback<ApproveConversationRequestResponse>)
        } else {
            @Suppress("UNCHECKED_CAST")
            tracker.getApi().deleteRequest(token, currentUserId, userId).enqueue(UserProfileRequestCallback(tracker, userId, 3) as Callback<BaseResponse>)
        }
    }

    /**
     * Hides the request card and builds a local conversation row from the reply, with conversation
     * id 0 when the reply has none. The position is stored as text in the row's userId.
     */
    fun onConversationRequestApproved(response: ApproveConversationRequestResponse, position: Int) {
        mb_2.d(conversationRequestBinding.root)
        val conversation = UserConversation()
        conversation.conversationId = response.conversationId ?: 0
        conversation.userId = position.toString()
        conversation.username = username
        conversation.profilePhotoURL = profilePhotoUrl
        // The database write stays off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            approveConversationRequestReady(conversation)
        }
        // The chat state is set on the main thread at once, without waiting for the database write
        // to finish.
        hasConversation = true
        profileType = 1
        refreshConversationState()
    }

    /** Keeps a socket open while the profile waits for an answer to a request. */
    fun connectSocket() {
        // A connected socket is kept as it is. Otherwise the old one is disconnected and replaced
        // by a new one built with the current token, so repeated calls leave only one socket.
        if (socket?.connected() == true) return
        socket?.disconnect()
        socket = AppHelper.createSocket(AppPreferences.getToken(this))
        socket?.connect()
    }

    /**
     * Delivered on the main thread, so reloadProfile can touch views; events about other users are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OwnFollowRequestIsApprovedEvent) {
        if (event.senderUserId == userId) {
            reloadProfile()
        }
    }

    /**
     * Same handling as the follow approval: a conversation approval from the viewed user reloads
     * the whole profile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OwnConversationRequestIsApprovedEvent) {
        if (event.senderUserId == userId) {
            reloadProfile()
        }
    }
}
