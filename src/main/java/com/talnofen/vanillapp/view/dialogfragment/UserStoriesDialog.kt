package com.talnofen.vanillapp.view.dialogfragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.events.AppHelper
import app.ui.PostEditorBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.jaldarix.multiprogressbar.MultiProgressBar
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.UserSession
import com.talnofen.vanillapp.model.ContextMenuItem
import com.talnofen.vanillapp.model.user.story.MultipleUserStory
import com.talnofen.vanillapp.model.user.story.UserStory
import com.talnofen.vanillapp.util.AppPreferences
import com.talnofen.vanillapp.viewmodel.UserStoriesViewModel
import event.StickyReloadUserStoriesEvent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import notifications.db.UserConversationDao
import org.greenrobot.eventbus.EventBus
import xyz.schwaab.avvylib.AvatarView

/**
 * Full-screen viewer of the stories of one or more users. storyGroups holds one entry per user,
 * groupIndex is the user shown and storyIndex the story of that user. The progress bar has one
 * step per story of the group; when a step fills, the next story shows, and when the last one
 * fills, the next user's stories follow, or the dialog closes after the last user. Taps and swipes
 * go back and forth (UserStoriesTouchListener). A reply is sent to the story's owner as a message;
 * owners may delete their story and everyone else may report it.
 */
class UserStoriesDialog() : SwitchingHiltDialogFragment(3) {

    lateinit var userSession: UserSession
    lateinit var userConversationDao: UserConversationDao
    lateinit var binding: PostEditorBinding

    val viewModel: UserStoriesViewModel by viewModels()

    var storyGroups: List<MultipleUserStory> = emptyList()
    var groupIndex = 0
    var storyIndex = DEFAULT_STORY_INDEX

    /** Told the user id when the header of a group is tapped. */
    @JvmField
    var closeCallback: IndexCallback? = null

    /** Resumes the story once a menu or the photo load is done, or moves on after a failure. */
    @JvmField
    var playbackCallback: StoryRequestListener = StoryRequestListener(this)

    @JvmField
    var exoPlayer: ExoPlayer? = null

    @JvmField
    var viewDestroyed = false

    var cooldownDialog: ConversationRequestCooldownDialog? = null

    /** Set when a story was deleted, so the story row reloads once this dialog closes. */
    var eventPending = false

    val progressBar: MultiProgressBar
        get() = binding.progressBar as MultiProgressBar

    constructor(storyGroups: List<MultipleUserStory>, groupIndex: Int, closeCallback: IndexCallback?) : this() {
        this.storyGroups = storyGroups
        this.groupIndex = groupIndex
        this.closeCallback = closeCallback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_user_stories_layout, container, false)
        binding = PostEditorBinding(
            view as RelativeLayout,
            view.findViewById<AppCompatTextView>(R.id.usernameTextView),
            view.findViewById<MaterialButton>(R.id.closeButton),
            view.findViewById<AvatarView>(R.id.userProfilePhotoImageView),
            view.findViewById<TextView>(R.id.swipeHintTextView),
            view.findViewById<AppCompatImageButton>(R.id.optionsButton),
            view.findViewById<AppCompatTextView>(R.id.quickReplyLike),
            view.findViewById<AppCompatTextView>(R.id.quickReplyLaugh),
            view.findViewById<AppCompatTextView>(R.id.quickReplyWow),
            view.findViewById<RelativeLayout>(R.id.mediaContainer),
            view.findViewById<MaterialButton>(R.id.sendReplyButton),
            view.findViewById<RelativeLayout>(R.id.replyContainer),
            view.findViewById<EditText>(R.id.replyEditText),
            view.findViewById<RelativeLayout>(R.id.headerContainer),
            view.findViewById<AppCompatImageView>(R.id.clockIcon),
            view.findViewById<MultiProgressBar>(R.id.storyProgressBar),
            view.findViewById<MaterialCardView>(R.id.mediaCard),
            view.findViewById<AppCompatImageView>(R.id.storyImageView),
            view.findViewById<PlayerView>(R.id.storyPlayerView),
            view.findViewById<AppCompatTextView>(R.id.storyDateTextView)
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewDestroyed = false
        // A dialog recreated by the framework has lost its stories.
        if (storyGroups.isEmpty()) {
            dismiss()
            return
        }
        binding.cancelButton.visibility = View.GONE
        binding.timestamp.alpha = 0f
        binding.input.isEnabled = false

        val player = ExoPlayer.Builder(requireContext()).build()
        player.addListener(PlayerEventListener(this))
        exoPlayer = player
        (binding.playerRow as PlayerView).player = player

        progressBar.setListener { step -> showStory(step) }
        progressBar.setFinishListener { advanceStory() }

        requestPermissions(false)
    }

    override fun onPause() {
        super.onPause()
        pausePlayback()
    }

    override fun onDestroyView() {
        viewDestroyed = true
        progressBar.e()
        exoPlayer?.release()
        exoPlayer = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (eventPending) {
            eventPending = false
            EventBus.getDefault().postSticky(StickyReloadUserStoriesEvent())
        }
    }

    /**
     * The stories are shown only with storage access; see requestStoragePermissions.
     */
    fun requestPermissions(willOpenSettings: Boolean) {
        viewLifecycleOwner.lifecycleScope.launch {
            requestStoragePermissions(this@UserStoriesDialog, willOpenSettings)
        }
    }

    /** Shows a hint in place of the stories; tapping it asks again, then through the settings. */
    fun onStoragePermissionDenied() {
        binding.timestamp.text = getString(R.string.permission_needed)
        binding.timestamp.alpha = 1f
        binding.timestamp.setOnClickListener(UserStoryMenuClickListener(this, 0))
    }

    /** Wires up the controls and starts the current group. */
    fun bindListeners() {
        binding.timestamp.alpha = 0f
        binding.timestamp.setOnClickListener(null)
        binding.mediaContainer.setOnTouchListener(
            UserStoriesTouchListener(this, Ref.ObjectRef(), Ref.FloatRef(), Ref.FloatRef())
        )
        binding.progress.setOnClickListener(UserStoryMenuClickListener(this, 1))
        binding.sendButton.setOnClickListener { dismiss() }
        binding.cancelButton.setOnClickListener(UserStoryMenuClickListener(this, 3))
        binding.shares.setOnClickListener(UserStoryMenuClickListener(this, 4))
        binding.likes.setOnClickListener(UserStoryMenuClickListener(this, 5))
        binding.comments.setOnClickListener(UserStoryMenuClickListener(this, 6))
        binding.input.addTextChangedListener(SearchTextWatcher(this))
        // Typing a reply holds the story; leaving the field lets it go on.
        binding.input.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) pausePlayback() else resumePlayback()
        }
        storyIndex = DEFAULT_STORY_INDEX
        bindStoryHeader()
        showStory(0)
    }

    /** Header of the current group: photo, name, and one progress step per story. */
    fun bindStoryHeader() {
        val group = storyGroups[groupIndex]
        binding.title.text = group.username
        val avatar = binding.payload as AvatarView
        val photoUrl = group.profilePhotoURL
        if (!photoUrl.isNullOrBlank()) {
            Glide.with(this).load(AppHelper.buildAuthenticatedUrl(requireContext(), photoUrl)).circleCrop().into(avatar)
        } else {
            Glide.with(this).load(R.drawable.no_photo).circleCrop().into(avatar)
        }
        val header = MultipleUserStoryClickListener(this, group, 0)
        binding.title.setOnClickListener(header)
        avatar.setOnClickListener(MultipleUserStoryClickListener(this, group, 1))
        // Own stories take no replies.
        binding.inputRow.visibility = if (group.userId == userSession.userId) View.GONE else View.VISIBLE
        progressBar.e()
        progressBar.k0 = 0f
        progressBar.l0 = 0f
        progressBar.n0 = -1
        updateProgressSteps()
    }

    fun updateProgressSteps() {
        progressBar.setProgressStepsCount(storyGroups.getOrNull(groupIndex)?.userStories?.size ?: 0)
    }

    fun getCurrentStory(): UserStory? = storyGroups.getOrNull(groupIndex)?.userStories?.getOrNull(storyIndex)

    /**
     * Shows story index of the current group. The progress bar waits until the media is loaded:
     * a photo then stays 5 s, a video for its own length.
     */
    fun showStory(index: Int) {
        val stories = storyGroups.getOrNull(groupIndex)?.userStories
        if (stories.isNullOrEmpty()) {
            exitDialog()
            return
        }
        storyIndex = index.coerceIn(0, stories.size - 1)
        val story = stories[storyIndex]
        progressBar.e()
        progressBar.setStep(storyIndex)
        binding.input.isEnabled = false
        (binding.playerView as TextView).text = story.createdAt?.let { formatting.DateFormatter.formatDate(requireContext(), it) } ?: ""
        val image = binding.thumbnail as AppCompatImageView
        val playerView = binding.playerRow as PlayerView
        val player = exoPlayer ?: return
        if (story.type == UserStory.STORY_TYPE_VIDEO) {
            image.visibility = View.GONE
            playerView.visibility = View.VISIBLE
            val token = AppPreferences.getToken(requireContext())
            val presignedUrl = story.presignedMediaURL
            val dataSource = DefaultHttpDataSource.Factory()
            if (presignedUrl == null) {
                dataSource.setDefaultRequestProperties(mapOf("Authorization" to "Bearer $token"))
            }
            val uri = presignedUrl ?: AppHelper.buildMediaUrl(story.mediaURL)
            player.setMediaSource(ProgressiveMediaSource.Factory(dataSource).createMediaSource(MediaItem.fromUri(Uri.parse(uri))))
            player.prepare()
            player.playWhenReady = true
        } else {
            player.stop()
            playerView.visibility = View.GONE
            image.visibility = View.VISIBLE
            val listener = object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    playbackCallback.onRequestResult(false)
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    playbackCallback.onRequestResult(true)
                    return false
                }
            }
            Glide.with(this).load(AppHelper.buildAuthenticatedUrl(requireContext(), story.mediaURL))
                .fitCenter().listener(listener).into(image)
        }
    }

    /** Next story, else the next user's stories, else the dialog closes. */
    fun advanceStory() {
        if (viewDestroyed) return
        if (canGoNext()) showNextImage() else exitDialog()
    }

    /** Previous story, else the previous user's stories; the very first story starts again. */
    fun advanceProgress() {
        if (viewDestroyed) return
        if (canGoPrevious()) showPreviousImage() else showStory(storyIndex)
    }

    fun canGoNext(): Boolean {
        val count = storyGroups.getOrNull(groupIndex)?.userStories?.size ?: 0
        return storyIndex + 1 < count || groupIndex + 1 < storyGroups.size
    }

    fun canGoPrevious(): Boolean = storyIndex > 0 || groupIndex > 0

    fun showNextImage() {
        val count = storyGroups[groupIndex].userStories?.size ?: 0
        if (storyIndex + 1 < count) {
            showStory(storyIndex + 1)
        } else {
            groupIndex++
            storyIndex = DEFAULT_STORY_INDEX
            bindStoryHeader()
            showStory(0)
        }
    }

    fun showPreviousImage() {
        if (storyIndex > 0) {
            showStory(storyIndex - 1)
        } else {
            groupIndex--
            storyIndex = DEFAULT_STORY_INDEX
            bindStoryHeader()
            showStory(0)
        }
    }

    /** The progress of the story shown starts (or goes on). */
    fun startCountdown() {
        resumeProgress(this)
    }

    /** Whether there is a user before the current one. */
    fun hasMoreStories(): Boolean = groupIndex > 0

    /**
     * The previous user's stories from the start; for the first user, its own stories again (as
     * after one of them was deleted).
     */
    fun goToPreviousGroup() {
        if (groupIndex > 0) groupIndex--
        storyIndex = DEFAULT_STORY_INDEX
        bindStoryHeader()
        showStory(0)
    }

    fun exitDialog() {
        dismiss()
    }

    fun pausePlayback() {
        if (viewDestroyed) return
        progressBar.e()
        exoPlayer?.pause()
    }

    fun resumePlayback() {
        if (viewDestroyed) return
        if (binding.input.hasFocus()) return
        progressBar.start()
        exoPlayer?.play()
    }

    fun hideKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.input.windowToken, 0)
        binding.input.clearFocus()
    }

    /** Sends text as a reply to the story shown. */
    fun sendMessage(text: String) {
        val story = getCurrentStory() ?: return
        binding.cancelButton.isEnabled = false
        hideKeyboard()
        viewModel.sendMessage(story.userId, story.userStoryId, text)
            .observe(viewLifecycleOwner, Observer { SendMessageCallback(this, story, text).invoke(it) })
    }

    /** A reply went out, as a message (true) or as a conversation request (false). */
    fun updateCommentKeyboard(sentAsMessage: Boolean) {
        requireActivity().runOnUiThread(StoryRequestRunnable(this, sentAsMessage))
    }

    fun showReportMenu(options: List<ContextMenuItem>) {
        viewLifecycleOwner.lifecycleScope.launch { showReportMenuAfterDelay(this@UserStoriesDialog, options) }
    }

    companion object {
        const val DEFAULT_STORY_INDEX = -1

        /** How long the story shown stays, in milliseconds. */
        @JvmStatic
        fun applyDisplayTime(dialog: UserStoriesDialog, displayTimeMillis: Long) {
            dialog.progressBar.setSingleDisplayTime(displayTimeMillis / 1000f)
        }

        @JvmStatic
        fun resumeProgress(dialog: UserStoriesDialog) {
            if (dialog.viewDestroyed) return
            dialog.progressBar.start()
        }

        /** Reports the story shown with the chosen type (1 abusive, 2 sexual content, 3 other). */
        @JvmStatic
        fun reportStory(dialog: UserStoriesDialog, reportType: Int) {
            val story = dialog.getCurrentStory() ?: return
            dialog.viewModel.reportUserStory(story.userStoryId, reportType)
                .observe(dialog.viewLifecycleOwner, Observer { ReportUserStoryCallback(dialog).invoke(it) })
        }
    }
}
