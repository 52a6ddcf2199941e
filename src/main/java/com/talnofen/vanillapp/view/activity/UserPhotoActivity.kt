/*
 * Shows one user photo with its owner, date, like and comment counts and latest comments, and lets
 * the viewer step through a photo list passed in the launching intent, either with buttons or with
 * horizontal flings. onCreate reads the intent extras and calls loadPhoto. loadPhoto takes the
 * photo id from the intent or from photos[photoIndex], builds a new comments adapter and observes
 * the view model's details request. On success it fills the screen; on error it shows a message
 * and finishes. Likes, reports and comment deletion also go through the view model, and their
 * results update liked, likeCount and commentCount through setters that also refresh the matching
 * views.
 */
package com.talnofen.vanillapp.view.activity

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import formatting.DateFormatter
import app.ui.ActivityUserPhotoBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.google.android.gms.internal.firebase_auth_api.ma_2
import com.google.android.gms.internal.mlkit_common.t5_2
import com.talnofen.vanillapp.api.Status
import com.google.android.gms.internal.mlkit_common.u5_2
import com.google.gson.Gson
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.model.user.User
import com.talnofen.vanillapp.model.user.photo.UserPhoto
import com.talnofen.vanillapp.model.user.photo.UserPhotoDetailsResponse
import com.talnofen.vanillapp.model.user.photo.comment.UserPhotoComment
import com.talnofen.vanillapp.util.AppPreferences
import com.talnofen.vanillapp.util.CommonUtils
import com.talnofen.vanillapp.util.translation.TranslationModelManager
import com.talnofen.vanillapp.view.dialogfragment.UserPhotoCommentsDialog
import com.talnofen.vanillapp.viewmodel.UserPhotoViewModel
import androidx.core.content.ContextCompat
import ig.ImageLoadListener
import ui.adapter.PhotoCommentAdapter
import kotlinx.coroutines.launch
import dialogs.LoadingDialog
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.events.AppHelper
import app.network.Resource
import java.util.ArrayList
import kotlin.math.abs

/**
 * The activity is its own GestureDetector listener; of the listener callbacks, only onFling does
 * any work.
 */
class UserPhotoActivity : ActivityBase1(5),
    GestureDetector.OnGestureListener {

    lateinit var binding: ActivityUserPhotoBinding
    /**
     * Created in onCreate before the first loadPhoto call, which uses it for both images and also
     * passes it to each new comments adapter.
     */
    private lateinit var glideManager: RequestManager

    val viewModel: UserPhotoViewModel by viewModels()

    companion object {
        const val ZERO = 0
    }

    /**
     * Id of the photo on screen, used by the like, report and comments calls; 0 means no photo was
     * found, and loadPhoto stops before making any request.
     */
    private var userPhotoId = 0
    /**
     * Raised by each loadPhoto call that gets past the id check; each details observer keeps the
     * value from its own call and compares it with this field.
     */
    private var loadGeneration = 0

    /**
     * Set from the details response and compared with currentUserId to decide whether the menu
     * button is enabled.
     */
    private var photoOwnerId = 0
    @JvmField
    var photoOwner: User? = null
    @JvmField
    var currentUserId = 0

    /**
     * Both hold the last server state from the details response and are then changed locally after
     * each successful like or unlike.
     */
    private var likeCount = 0
    private var liked = false
    @JvmField
    var commentCount = 0

    @JvmField
    var loadingDialog: LoadingDialog? = null
    @JvmField
    var commentsAdapter: PhotoCommentAdapter? = null
    // The list handed to commentsAdapter; the adapter shows this same list.
    private var comments: ArrayList<UserPhotoComment> = arrayListOf()
    /**
     * Null when the intent has no "user_photos" extra; the activity then shows only the photo
     * named by "user_photo_id".
     */
    @JvmField
    var photos: ArrayList<UserPhoto>? = null
    @JvmField
    var photoCount = 0
    /**
     * Zero-based position in photos; onFling moves it only within 0 until photoCount.
     */
    @JvmField
    var photoIndex = 0

    private lateinit var gestureDetector: GestureDetector
    /**
     * Both thresholds are compared with MotionEvent coordinates in pixels and fling velocity in
     * pixels per second.
     */
    private val minSwipeDistance = 100
    private val minSwipeVelocity = 100

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init view
        binding = ActivityUserPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // init gesture detector
        gestureDetector = GestureDetector(this, this)
        // listeners
        binding.backImageButton.setOnClickListener(UserPhotoClickListener(this, 4))
        // init glide
        glideManager = Glide.with(this)
        // get current user's ID
        currentUserId = AppPreferences.getUserId(this)
        // retrieve user photos (if any)
        photos = Gson().fromJson(intent.getStringExtra("user_photos"), UserPhotoListType().type)
        // Gson returns null for a null JSON string, so a missing extra leaves photos null and
        // photoCount at 0.
        photoCount = photos?.size ?: 0
        photoIndex = intent.getIntExtra("user_photo_index", 0)
        // init listeners
        binding.userPhotoNextButton.setOnClickListener(UserPhotoClickListener(this, 6))
        binding.userPhotoPreviousButton.setOnClickListener(UserPhotoClickListener(this, 5))
        // hide the "previous" and "next" button if no photos are available
        if(photos == null) {
            // In single-photo mode there is nothing to step through, so the previous/next controls
            // are hidden.
            binding.userPhotoNavigator.visibility = View.GONE
        }
        // init loading dialog
        loadingDialog = LoadingDialog(this)
        // Shown before the first details request; the only dismissal here is in onDestroy.
        loadingDialog?.show()
        // retrieve photo info
        loadPhoto(photos == null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // dismiss loading dialog if any
        loadingDialog?.dismiss()
        // Drops the reference so a dismissed dialog is not kept after the activity is destroyed.
        loadingDialog = null
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Every event reaches the detector before child views handle it, so a fling that starts on
        // the image or the buttons is still seen; the detector's result is ignored, so children
        // still get the event.
        gestureDetector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if(gestureDetector.onTouchEvent(event)) return true else super.onTouchEvent(event)
    }

    override fun onDown(p0: MotionEvent): Boolean {
        // Returning false does not stop fling detection, because dispatchTouchEvent passes every
        // event to the detector anyway.
        return false
    }

    override fun onShowPress(p0: MotionEvent) {}

    override fun onSingleTapUp(p0: MotionEvent): Boolean {
        return false
    }

    override fun onScroll(p0: MotionEvent?, p1: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onLongPress(p0: MotionEvent) {}

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        try {
            // e1 may be null, and then 0 is used as the start point. Example: e1 at x=300, e2 at
            // x=120 and y change 20 gives diffX=-180, which is horizontal and over 100, so with
            // enough velocity index 2 of 5 moves to 3.
            val diffY = e2.y - (e1?.y ?: 0f)
            val diffX = e2.x - (e1?.x ?: 0f)
            if(abs(diffX) > abs(diffY)) {
                if(abs(diffX) > minSwipeDistance && abs(velocityX) > minSwipeVelocity) {
                    if(diffX > 0) {
                        // swipe left-right (previous)
                        if(photos != null && photoIndex > 0) {
                            // The bounds check above keeps photoIndex at 0 or more before it is
                            // decreased and reloaded.
                            photoIndex--
                            loadPhoto(false)
                        }
                    } else {
                        // swipe right-left (next)
                        if(photos != null && photoCount > photoIndex + 1) {
                            photoIndex++
                            loadPhoto(false)
                        }
                    }
                }
            }
        }catch(e: Exception) {
            e.printStackTrace()
        }
        // The fling is always reported as consumed, whether or not it changed the photo.
        return true
    }

    fun showComments(focusInput: Boolean, requestCommentId: Int?) {
        // photoOwner stays null until the first details success, so the dialog gets null if opened
        // earlier; requestCommentId is non-null only when loadPhoto opens the dialog for a comment
        // id from the intent.
        UserPhotoCommentsDialog(
            userPhotoId,
            photoOwner,
            requestCommentId,
            focusInput,
            UserPhotoActivityCallback(this)
        ).show(
            this.supportFragmentManager, "USER_PHOTO_COMMENTS_DG"
        )
    }

    fun toggleLike() {
        // Actions stay disabled while the request runs. An error re-enables them directly, and a
        // success re-enables them through setLiked. Each call registers a new observer on this
        // activity's lifecycle.
        setActionsEnabled(false)
        if(liked) {
            viewModel.deleteLike(userPhotoId).observe(this) { resource ->
                when(resource.status) {
                    Status.LOADING -> {}
                    Status.ERROR -> {
                        setActionsEnabled(true)
                    }
                    Status.SUCCESS -> {
                        setLiked(false)
                        val count = (likeCount - 1)
                        // The count is kept at 0 or more: likeCount 0 gives -1, which is shown as
                        // 0.
                        setLikeCount(if(count <= 0) 0 else count)
                    }
                }
            }
        }else {
            viewModel.like(userPhotoId).observe(this) { resource ->
                when(resource.status) {
                    Status.LOADING -> {}
                    Status.ERROR -> {
                        setActionsEnabled(true)
                    }
                    Status.SUCCESS -> {
                        setLiked(true)
                        setLikeCount(likeCount + 1)
                    }
                }
            }
        }
    }

    fun loadPhoto(fromIntent: Boolean) {
        // When stepping through the list, both buttons are reset, then disabled at the ends.
        // Example: index 0 with photoCount 1 disables both buttons.
        if(!fromIntent) {
            binding.userPhotoPreviousButton.isEnabled = true
            binding.userPhotoPreviousButton.alpha = 1f
            binding.userPhotoNextButton.isEnabled = true
            binding.userPhotoNextButton.alpha = 1f
            if(photoIndex == 0) {
                binding.userPhotoPreviousButton.isEnabled = false
                binding.userPhotoPreviousButton.alpha = 0.3f
            }
            if(photoIndex + 1 >= photoCount) {
                binding.userPhotoNextButton.isEnabled = false
                binding.userPhotoNextButton.alpha = 0.3f
            }
            // If photos is null, currentPhoto is null and the id becomes 0, so the method returns
            // below.
            val currentPhoto = photos?.get(photoIndex)
            userPhotoId = currentPhoto?.userPhotoId ?: 0
        }else {
            // Defaults to 0 when the extra is missing, which ends the load at the check below.
            userPhotoId = intent.getIntExtra("user_photo_id", 0)
        }

        if(userPhotoId == 0) {
            return
        }

        binding.menuImageButton.setOnClickListener(UserPhotoClickListener(this, 0))

        // Clears the previous photo's count before the new details arrive.
        setCommentCount(0)

        binding.userPhotoLatestCommentsContainer.visibility = View.GONE

        // The image and like button stay disabled until the details request succeeds or fails.
        setActionsEnabled(false)
        binding.userPhotoImageView.setOnClickListener(UserPhotoImageClickListener(this))
        binding.userPhotoLikeButton.setOnClickListener(UserPhotoClickListener(this, 1))
        binding.userPhotoCommentButton.setOnClickListener(UserPhotoClickListener(this, 2))
        // setup comments recycler view
        val userId = currentUserId
        // A new list is built for each load, so comments from the previous photo are not carried
        // over, and the new adapter and the comments field share this same list.
        comments = arrayListOf()
        commentsAdapter = PhotoCommentAdapter(
            this,
            userId,
            comments,
            false,
            glideManager,
            UserPhotoCommentActionListener(this)
        )
        // With nested scrolling off, the short list of latest comments scrolls with the page
        // instead of inside itself.
        binding.userPhotoLatestCommentsRecyclerView.isNestedScrollingEnabled = false
        binding.userPhotoLatestCommentsRecyclerView.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.VERTICAL, false
        )
        binding.userPhotoLatestCommentsRecyclerView.itemAnimator = DefaultItemAnimator()
        binding.userPhotoLatestCommentsRecyclerView.adapter = commentsAdapter

        binding.displayAllCommentsButton.setOnClickListener(UserPhotoClickListener(this, 3))

        // The position is shown one-based: index 2 of 5 gives arguments 3 and 5. In single-photo
        // mode the arguments are 1 and 0.
        val photoIndexIndicator = getString(R.string.photo_index_indicator, photoIndex + 1, photoCount)
        binding.userPhotoIndexIndicatorTextView.text = photoIndexIndicator

        // A new observer is registered on each load, tied to this activity's lifecycle. Only the
        // observer of the latest load updates the screen.
        val generation = ++loadGeneration
        viewModel.userPhotoDetails(userPhotoId).observe(this) { resource ->
            if(generation != loadGeneration) return@observe
            when (resource.status) {
                Status.LOADING -> {

                }
                Status.ERROR -> {
                    setActionsEnabled(true)
                    // Only a 403 is checked for the two error codes that have their own message;
                    // every other error gets the generic call.
                    if(resource.httpCode == 403) {
                        val errorCode = resource.error?.errorCode
                        when {
                            errorCode.equals("00015") -> {
                                u5_2.l(this, R.string.user_photo_not_approved)
                            }
                            errorCode.equals("00016") -> {
                                u5_2.l(this, R.string.no_connection_with_user_anymore)
                            }
                            else -> {
                                u5_2.n(this)
                            }
                        }
                    }else {
                        u5_2.n(this)
                    }
                    // Every error ends the activity, including errors that happen while stepping
                    // to another photo.
                    finish()
                }
                Status.SUCCESS -> {
                    (resource.data as UserPhotoDetailsResponse?)?.let { userPhotoDetails ->
                        photoOwnerId = userPhotoDetails.userPhoto?.userId ?: 0
                        // photoOwner is set here, so comment dialogs opened after this point know
                        // the owner.
                        photoOwner = User(
                            photoOwnerId,
                            userPhotoDetails.userPhotoUser?.username ?: "",
                            userPhotoDetails.userPhotoUser?.profilePhotoURL
                        )

                        // The menu is off only on the viewer's own photo and is turned back on for
                        // other photos, because loading a new photo does not reset it.
                        if(currentUserId == photoOwnerId) {
                            // the menu is disabled on the user's own photos
                            with(binding.menuImageButton) {
                                isEnabled = false
                                alpha = 0.3f
                            }
                        }else {
                            with(binding.menuImageButton) {
                                isEnabled = true
                                alpha = 1f
                            }
                        }

                        // Both views use the same listener class with the full response and a
                        // different code.
                        binding.userProfilePhotoImageView.setOnClickListener(
                            UserPhotoDetailsClickListener(userPhotoDetails, this, 0)
                        )
                        binding.usernameTextView.setOnClickListener(
                            UserPhotoDetailsClickListener(userPhotoDetails, this, 1)
                        )
                        binding.usernameTextView.text = userPhotoDetails.userPhotoUser?.username

                        val messageDateStr = DateFormatter.formatDate(this@UserPhotoActivity, userPhotoDetails.userPhoto?.createdAt)
                        binding.dateTextView.text = messageDateStr
                        binding.dateTextView.visibility = View.VISIBLE

                        val userProfilePhotoUrl = userPhotoDetails.userPhotoUser?.profilePhotoURL

                        // Only a non-null URL for which t5_2.c returns true is loaded, through
                        // AppHelper.buildAuthenticatedUrl; any other case shows the no_photo
                        // drawable.
                        val userProfilePhotoRequest: RequestBuilder<Drawable> = if(userProfilePhotoUrl != null && t5_2.c(userProfilePhotoUrl)) {
                            val imageUrl = AppHelper.buildAuthenticatedUrl(
                                this, userPhotoDetails.userPhotoUser?.profilePhotoURL
                            )
                            glideManager.load(imageUrl)
                        }else {
                            // user doesn't have a profile photo
                            glideManager.load(R.drawable.no_photo)
                        }
                        // DiskCacheStrategy.ALL caches both the source image and the
                        // circle-cropped result on disk.
                        userProfilePhotoRequest.circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.userProfilePhotoImageView)
                        val userPhotoImageUrl = AppHelper.buildAuthenticatedUrl(
                            this, userPhotoDetails.userPhoto?.photoURL
                        )
                        // The image's load result goes to ImageLoadListener, which is wrapped
                        // around the activity callback.
                        glideManager.load(userPhotoImageUrl).fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).listener(
                            ImageLoadListener(UserPhotoActivityCallback(this))
                        ).into(binding.userPhotoImageView)

                        // setLiked also re-enables actions, and the call two lines below does the
                        // same again once the counts are set.
                        setLiked(userPhotoDetails.isLiked)
                        setLikeCount(userPhotoDetails.userPhotoLikesCount)
                        setCommentCount(userPhotoDetails.userPhotoCommentsCount)

                        setActionsEnabled(true)

                        // Any value other than 1, including null, counts as not approved and shows
                        // the pending label.
                        if(userPhotoDetails.userPhoto?.isApproved != 1) {
                            // remind users that the photo has been submitted for review
                            binding.pendingApprovalInfoWrapper.visibility = View.VISIBLE
                        }else {
                            // the photo has been approved so make sure to hide the "pending approval" label
                            binding.pendingApprovalInfoWrapper.visibility = View.GONE
                        }

                        if(userPhotoDetails.userPhoto?.isPrivate == 1) {
                            binding.followersOnlyInfoWrapper.visibility = View.VISIBLE
                        }else {
                            binding.followersOnlyInfoWrapper.visibility = View.GONE
                        }

                        // The container stays GONE from earlier in this method unless the response
                        // has at least one comment; the comments are added to the fresh adapter's
                        // list.
                        if(userPhotoDetails.userPhotoLatestComments != null && userPhotoDetails.userPhotoLatestComments!!.size > 0) {
                            commentsAdapter?.apply {
                                addComments(userPhotoDetails.userPhotoLatestComments!!.toList())
                            }
                            // display latest comments (if any)
                            binding.userPhotoLatestCommentsContainer.visibility = View.VISIBLE
                        }

                        // The extra is removed after its first use, so later loads from next or
                        // previous do not open the dialog again.
                        val commentIdFromIntent = this.intent.getIntExtra("user_photo_comment_id", 0)
                        if(commentIdFromIntent > 0) {
                            this.intent.removeExtra("user_photo_comment_id")
                            this.showComments(false, commentIdFromIntent)
                        }
                    }
                }
            }
        }
    }

    /**
     *  ==============
     *  COMMON METHODS
     *  ==============
     */

    fun setCommentCount(c: Int) {
        // Writes the same count to two views: the formatted "see comments" button text and the
        // bare number.
        commentCount = c
        val commentCountTxt = getString(R.string.see_comments, commentCount)
        binding.displayAllCommentsButton.text = commentCountTxt
        val commentCountHigh = "$commentCount"
        binding.userPhotoCommentCountTextView.text = commentCountHigh
    }

    fun setActionsEnabled(value: Boolean) {
        // Only the image and the like button are toggled; the comment and menu buttons are not.
        binding.userPhotoImageView.isEnabled = value
        binding.userPhotoLikeButton.isEnabled = value
    }

    fun setLiked(value: Boolean) {
        // Re-enabling actions here is what ends the disabled state started by toggleLike and
        // loadPhoto. The non-null assertions rely on both color resources existing.
        liked = value
        setActionsEnabled(true)
        val colorStateList: ColorStateList = if (liked) {
            ContextCompat.getColorStateList(this, R.color.color_tertiary)!!
        } else {
            ContextCompat.getColorStateList(this, R.color.gray_light)!!
        }
        binding.userPhotoLikeIcon.imageTintList = colorStateList
    }

    fun setLikeCount(c: Int) {
        // Stores the count and shows it as plain text; callers clamp it before calling.
        likeCount = c
        binding.userPhotoLikeCountTextView.text = "$likeCount"
    }

    /**
     *  ===========================
     *  COMMON METHODS -> CALLBACKS
     *  ===========================
     */

    fun openUserProfile(userPhotoDetails: UserPhotoDetailsResponse, activity: UserPhotoActivity) {
        // ma_2.u is called only when the response has a user id, so a missing id does nothing.
        if(userPhotoDetails.userPhotoUser?.userId != null) {
            ma_2.u(
                activity, userPhotoDetails.userPhotoUser?.userId!!, false
            )
        }
    }

    fun confirmReport(activity: UserPhotoActivity, commentId: Int) {
        // The report is sent only after the confirm dialog's positive action.
        CommonUtils.showConfirmDialog(
            activity,
            activity.getString(R.string.are_you_sure),
            activity.getString(R.string.report_confirmation)
        ) {
            report(activity, commentId)
        }
    }

    private fun report(activity: UserPhotoActivity, commentId: Int) {
        // The report targets the photo on screen together with the given comment id. A 409 gets
        // its own message and every other error the generic call.
        viewModel.report(userPhotoId, commentId).observe(this) { resource ->
            when(resource.status) {
                Status.LOADING -> {}
                Status.ERROR -> {
                    if(resource.httpCode == 409) {
                        // a report already exists
                        u5_2.l(activity, R.string.report_already_exists)
                    }else {
                        u5_2.n(activity)
                    }
                }
                Status.SUCCESS -> {
                    u5_2.l(activity, R.string.report_successful)
                }
            }
        }
    }

    fun deleteComment(activity: UserPhotoActivity, userPhotoComment: UserPhotoComment) {
        // Errors are ignored. On success the count drops by one but not below 0, and the comment
        // is removed from the shared list by its index in the adapter.
        viewModel.deleteComment(userPhotoComment.userPhotoCommentId).observe(this) { resource ->
            when(resource.status) {
                Status.LOADING -> {}
                Status.ERROR -> {}
                Status.SUCCESS -> {
                    setCommentCount(if((commentCount - 1) < 0) 0 else (commentCount - 1))
                    activity.commentsAdapter?.apply {
                        val index = getTranslatableIndex(userPhotoComment.userPhotoCommentId)
                        // A negative index skips the removal, so a comment that is not in the list
                        // leaves it unchanged.
                        if(index >= 0) {
                            activity.comments.removeAt(index)
                            notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    /**
     * END CALLBACKS
     */

    fun checkIfMessageTranslatable(comment: UserPhotoComment) {
        // lifecycleScope cancels this coroutine when the activity is destroyed; the adapter is
        // passed so the check can update the comment's row.
        lifecycleScope.launch {
            TranslationModelManager.checkIfTranslatable(commentsAdapter, comment)
        }
    }

    fun translateMessage(comment: UserPhotoComment) {
        lifecycleScope.launch {
            // Uses the same lifecycle-bound scope as the check above, and passes the current
            // adapter, which changes on each photo load.
            TranslationModelManager.translate(this@UserPhotoActivity, false, commentsAdapter, comment)
        }
    }

}
