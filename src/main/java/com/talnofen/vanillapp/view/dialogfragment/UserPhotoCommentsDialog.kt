/*
 * Shows a photo's comments in a bottom sheet with a mention-aware input, loading them page by page
 * from the view model. The secondary constructor supplies the photo, user, target comment and
 * callback, but these live only in fields, so the dialog dismisses itself when it is recreated.
 * onViewCreated sets up the sheet, the input listeners, the list and the adapter, disables input,
 * and then starts the first load. Each successful page is appended or replaces the list, moves the
 * lastCommentId cursor, rebuilds the mention suggestions from every loaded commenter and
 * re-enables input.
 */
package com.talnofen.vanillapp.view.dialogfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.api.Status
import com.talnofen.vanillapp.databinding.DialogUserPhotoCommentsLayoutBinding
import com.talnofen.vanillapp.model.user.User
import com.talnofen.vanillapp.model.user.photo.comment.UserPhotoComment
import com.talnofen.vanillapp.model.user.photo.comment.UserPhotoCommentsResponse
import com.talnofen.vanillapp.util.AppPreferences
import com.talnofen.vanillapp.util.translation.TranslationModelManager
import com.talnofen.vanillapp.view.activity.TaggedObjectHolder
import com.talnofen.vanillapp.view.activity.UserPhotoActivityCallback
import com.talnofen.vanillapp.viewmodel.UserPhotoCommentsViewModel
import ui.adapter.MentionAdapter
import ui.adapter.PhotoCommentAdapter
import bottomsheet.BottomSheetStateCallback
import se.MentionItem
import app.network.Resource
import java.util.regex.Pattern

class UserPhotoCommentsDialog() : HiltPhotoCommentsDialogBase() {

    /**
     * Valid only between onCreateView and onDestroyView; it is null outside that window.
     */
    var binding: DialogUserPhotoCommentsLayoutBinding? = null

    /**
     * Assigned in onViewCreated and shared by the comment adapter and each mention adapter;
     * reading it earlier throws.
     */
    private lateinit var glide: RequestManager
    @JvmField
    var currentUserId: Int = 0
    var photoId: Int = 0
    @JvmField
    var user: User? = null
    @JvmField
    var requestCommentId: Int? = null
    @JvmField
    var focusInputOnLoad: Boolean = false
    var callback: UserPhotoActivityCallback? = null

    /**
     * Paging cursor passed to listComments; it holds the id of the last comment of the latest
     * non-empty page and is null before the first one.
     */
    var lastCommentId: Int? = null
    /**
     * Set when a page request starts and cleared when a page with data arrives or the request
     * fails.
     */
    var isLoading = false
    /**
     * Becomes true once a successful page has an empty comment list; nothing in this class resets
     * it.
     */
    @JvmField
    var allCommentsLoaded = false
    var adapter: PhotoCommentAdapter? = null
    // The list handed to adapter; the adapter shows this same list.
    private var comments = java.util.ArrayList<UserPhotoComment>()

    val viewModel: UserPhotoCommentsViewModel by viewModels()
    /**
     * Number of comments asked for in each listComments request.
     */
    val pageSize = 20

    constructor(
        photoId: Int,
        user: User?,
        requestCommentId: Int?,
        focusInputOnLoad: Boolean,
        callback: UserPhotoActivityCallback?
    ) : this() {
        this.photoId = photoId
        this.user = user
        this.requestCommentId = requestCommentId
        this.focusInputOnLoad = focusInputOnLoad
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogUserPhotoCommentsLayoutBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; any binding!! access after this point throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The constructor values are not restored after recreation, so the dialog is closed
        if (savedInstanceState != null && this.photoId == DEFAULT_VALUE) {
            dismiss()
        }

        BottomSheetDialogFragmentBase.getBottomSheetBehavior(view).addBottomSheetCallback(
            BottomSheetStateCallback(this, 2)
        )
        BottomSheetDialogFragmentBase.expandBottomSheet(view)

        this.glide = Glide.with(this)

        // Used to keep the current user out of the mention suggestions and passed to the adapter.
        currentUserId = AppPreferences.getUserId(requireContext())

        binding!!.userPhotoCommentEditText
            .apply {
                setMentionEnabled(true)
                setHyperlinkEnabled(true)
                // Matches '@' followed by one or more word characters, '+' or '.'; for example,
                // "@anna.k" captures "anna.k".
                setMentionPattern(Pattern.compile("@([\\w+.]+)"))
                setDropDownBackgroundResource(R.drawable.dropdown_bg)
                onFocusChangeListener = FocusChangeListener(this@UserPhotoCommentsDialog, view, 0)
                addTextChangedListener(ValidationTextWatcher(this@UserPhotoCommentsDialog, view, 1))
            }

        val taggedObjectHolderListener: RecyclerView.OnScrollListener = TaggedObjectHolder(this, 2)

        binding!!.userPhotoCommentsRecyclerView.apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())
            itemAnimator = DefaultItemAnimator()
            addOnScrollListener(taggedObjectHolderListener)
        }
        // A fresh list for each created view, handed to the adapter as the same instance, so
        // clear/addAll in loadComments change exactly what the adapter shows.
        comments = java.util.ArrayList<UserPhotoComment>()
        adapter = PhotoCommentAdapter(requireContext(), currentUserId, comments, true, this.glide,
            UserPhotoCommentActionsListener(this))
        binding!!.apply {
            userPhotoCommentsRecyclerView.adapter = adapter
            commentContainer.visibility = View.GONE

            // Input stays disabled until the first page arrives and the success branch turns it
            // back on.
            setInputEnabled(false)

            userPhotoCommentButton.setOnClickListener(CommentClickListener(this@UserPhotoCommentsDialog, 0))
            loadAllCommentsButton.setOnClickListener(CommentClickListener(this@UserPhotoCommentsDialog, 1))
        }
        // The first load starts with lastCommentId still null and can target the requested
        // comment.
        loadComments(
            isInitial = true,
            requestCommentId = requestCommentId
        )
    }

    /**
     * Each call registers a new observer on viewLifecycleOwner; isInitial gates the keyboard
     * focus, and replaceAll swaps the whole list instead of appending.
     */
    fun loadComments(isInitial: Boolean = false, requestCommentId: Int? = null, replaceAll: Boolean = false) {
        isLoading = true

        // Statuses other than SUCCESS and ERROR fall into the empty else branch and change
        // nothing.
        viewModel.listComments(photoId, requestCommentId, lastCommentId, pageSize).observe(viewLifecycleOwner) { commentsResponse ->
            when (commentsResponse.status) {
                Status.SUCCESS -> {
                    val data = commentsResponse.data as UserPhotoCommentsResponse?
                    if (data != null) {
                        data.userPhotoComments?.let { _ ->

                            if (replaceAll) {
                                adapter?.let {
                                    comments.clear()
                                    comments.addAll(data.userPhotoComments!!)
                                    it.notifyDataSetChanged()
                                }
                            } else adapter?.addComments(data.userPhotoComments!!)

                            // An empty page marks the end; otherwise the cursor moves on, e.g. a
                            // page with ids [90, 85, 80] sets lastCommentId to 80 for the next
                            // request.
                            if ((data.userPhotoComments?.size ?: 0) <= 0) {
                                allCommentsLoaded = true
                            } else {
                                lastCommentId =
                                    data.userPhotoComments!![data.userPhotoComments!!.size - 1].userPhotoCommentId
                            }
                        }
                        // Uses the whole accumulated list, not only this page, so suggestions
                        // cover every loaded commenter.
                        val peopleList = if (adapter != null) comments else null
                        // A new mention adapter is built on each successful load and replaces the
                        // previous one below.
                        val mentionAdapter = MentionAdapter(requireContext(), glide)
                        val fetchedPeople: ArrayList<String> = ArrayList()
                        // The photo's user is suggested first, unless that user is the current
                        // user.
                        user?.let {
                            if (it.userId != currentUserId) {
                                mentionAdapter.add(MentionItem(it.username!!, it.profilePhotoURL))
                                fetchedPeople.add(it.username!!)
                            }
                        }

                        peopleList?.let { comments ->
                            for (comment in comments) {
                                // Each commenter is suggested once, at first occurrence, and the
                                // current user's own comments are skipped; the name is recorded
                                // either way.
                                if (comment.username !in fetchedPeople && comment.userId != currentUserId) {
                                    mentionAdapter.add(
                                        MentionItem(
                                            (comment.username ?: ""),
                                            comment.profilePhotoURL
                                        )
                                    )
                                }
                                fetchedPeople.add(comment.username ?: "")
                            }
                        }
                        binding!!.apply {
                            userPhotoCommentEditText.setMentionAdapter(mentionAdapter)
                            commentContainer.visibility = View.VISIBLE
                            setInputEnabled(true)
                            loadingProgressBar.root.visibility = View.GONE
                        }
                        isLoading = false

                        if (isInitial && focusInputOnLoad) {
                            binding!!.apply {
                                userPhotoCommentEditText.requestFocus()
                                val imm =
                                    requireContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                imm.showSoftInput(
                                    userPhotoCommentEditText,
                                    InputMethodManager.SHOW_IMPLICIT
                                )
                            }
                        }
                        // This uses the requestCommentId parameter, not the field, so the button
                        // shows only when this load targeted a specific comment.
                        binding!!.loadAllCommentsButton.visibility =
                            if (requestCommentId == null) View.GONE else View.VISIBLE
                    }
                }

                // Only the loading flag is cleared; the input, the comment container and the
                // progress bar keep their current state.
                Status.ERROR -> {
                    isLoading = false
                }

                else -> {}
            }
        }
    }

    companion object {
        /**
         * photoId equals this only when the no-argument constructor was used, which onViewCreated
         * treats as recreation.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Forwards to TranslationModelManager together with the current adapter, which may be null.
     */
    internal suspend fun onCheckIfTranslatable(userPhotoComment: UserPhotoComment) {
        TranslationModelManager.checkIfTranslatable(adapter, userPhotoComment)
    }

    internal suspend fun onTranslateClicked(userPhotoComment: UserPhotoComment) {
        TranslationModelManager.translate(requireContext(), false, adapter, userPhotoComment)
    }

    /**
     * Reads binding!!, so it may only be called while the view exists; the create-result handler
     * also calls it after each result.
     */
    fun setInputEnabled(enabled: Boolean) {

        binding!!.userPhotoCommentEditText.isEnabled = enabled
        binding!!.userPhotoCommentButton.isEnabled = enabled
    }
}
