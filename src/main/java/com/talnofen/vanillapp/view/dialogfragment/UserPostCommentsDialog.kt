/*
 * Shows a post's comments in a bottom sheet, pages them from UserPostCommentsViewModel and lets
 * the user write new comments with @mentions. onCreateView builds the view binding. onViewCreated
 * wires the sheet, text box, list and buttons and starts the first load. loadComments feeds each
 * result into onResult, which fills the adapter, moves the paging cursor and rebuilds the mention
 * suggestions. The text box and post button stay disabled from setup until a page of comments has
 * loaded. Helpers in this package call into its public fields and methods, so they rely on
 * binding, which is set only between onCreateView and onDestroyView.
 */
package com.talnofen.vanillapp.view.dialogfragment

import ui.adapter.MentionAdapter
import ui.adapter.PostCommentAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import loading.LoadingProgressBarBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.gms.internal.ads.hp
import com.google.android.gms.internal.mlkit_common.y5_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.hendraanggrian.appcompat.widget.SocialAutoCompleteTextView
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.UserSession
import com.talnofen.vanillapp.model.user.post.UserPostComment
import com.talnofen.vanillapp.model.user.post.comment.UserPostCommentsResponse
import com.talnofen.vanillapp.view.activity.TaggedObjectHolder
import com.talnofen.vanillapp.viewmodel.UserPostCommentsViewModel
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import se.MentionItem
import app.network.Resource
import com.talnofen.vanillapp.api.Status

/**
 * The init block below copies the constructor arguments into fields. The no-argument constructor,
 * which the fragment framework uses when it recreates the dialog, leaves postId at 0 and listener
 * null.
 */
class UserPostCommentsDialog(
    postId: Int,
    requestCommentId: Int?,
    showLoadAllButton: Boolean,
    listener: UserPostCommentListener?
) : HiltPostCommentsDialogBase() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! use elsewhere throws if it
     * runs outside that window.
     */
    @JvmField
    var binding: hp? = null

    val viewModel: UserPostCommentsViewModel by viewModels()

    /**
     * Paging cursor: null before the first page, then the ID of the last comment received, sent
     * with the next request.
     */
    @JvmField
    var lastCommentId: Int? = null
    /**
     * Number of comments asked for per request.
     */
    val pageSize = 20
    /**
     * True from the moment loadComments starts a request until a SUCCESS or ERROR result arrives;
     * a LOADING result leaves it true.
     */
    @JvmField
    var isLoading = false
    /**
     * Set when a page comes back empty; nothing in this class resets it.
     */
    var hasNoMoreComments= false
    /**
     * Must be assigned before onViewCreated reads userId, otherwise access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userSession: UserSession
    @JvmField
    var commentsAdapter: PostCommentAdapter? = null
    /**
     * Created in onViewCreated and reused by onResult for each new MentionAdapter.
     */
    lateinit var glide: RequestManager
    @JvmField
    var postId: Int = 0
    @JvmField
    var postUserId: Int = 0
    /**
     * Comment the first load asks for; passed only to the initial loadComments call.
     */
    private var requestCommentId:Int? = null
    /**
     * Decides in onViewCreated whether the load-all button is shown and wired.
     */
    private var showLoadAllButton: Boolean = false
    @JvmField
    var listener: UserPostCommentListener? = null

    constructor() : this(0, null, false, null) {

    }
    /**
     * Kotlin runs field initializers and init blocks in textual order, so this runs after the
     * defaults above. Placed above the fields, its values would be overwritten by those defaults.
     */
    init {
        this.postId = postId
        this.requestCommentId = requestCommentId
        this.showLoadAllButton = showLoadAllButton
        this.listener = listener
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_user_post_comments_layout, container, false)

        // Each required child is looked up in turn; the first one missing is reported by its ID
        var missingId = R.id.buttonsContainer
        val buttonsContainer = ViewBindings.findChildViewById<View>(view, R.id.buttonsContainer) as LinearLayout?
        if (buttonsContainer != null) {
            missingId = R.id.commentContainer
            val commentContainer = ViewBindings.findChildViewById<View>(view, R.id.commentContainer) as RelativeLayout?
            if (commentContainer != null) {
                missingId = R.id.dialogTitleTextView
                val dialogTitleTextView = ViewBindings.findChildViewById<View>(view, R.id.dialogTitleTextView) as TextView?
                if (dialogTitleTextView != null) {
                    missingId = R.id.goToPostButton
                    val goToPostButton = ViewBindings.findChildViewById<View>(view, R.id.goToPostButton) as MaterialButton?
                    if (goToPostButton != null) {
                        missingId = R.id.loadAllCommentsButton
                        val loadAllCommentsButton = ViewBindings.findChildViewById<View>(view, R.id.loadAllCommentsButton) as MaterialButton?
                        if (loadAllCommentsButton != null) {
                            missingId = R.id.loadingProgressBar
                            val loadingProgressBar = ViewBindings.findChildViewById<View>(view, R.id.loadingProgressBar) as View?
                            if (loadingProgressBar != null) {
                                // The progress bar view is wrapped in its own
                                // LoadingProgressBarBinding before being passed on.
                                val loadingProgressBarBinding = LoadingProgressBarBinding.bind(loadingProgressBar)
                                missingId = R.id.userPostCommentButton
                                val userPostCommentButton = ViewBindings.findChildViewById<View>(view, R.id.userPostCommentButton) as AppCompatButton?
                                if (userPostCommentButton != null) {
                                    missingId = R.id.userPostCommentEditText
                                    val userPostCommentEditText = ViewBindings.findChildViewById<View>(
                                        view,
                                        R.id.userPostCommentEditText
                                    ) as SocialAutoCompleteTextView?
                                    if (userPostCommentEditText != null) {
                                        missingId = R.id.userPostCommentsRecyclerView
                                        val userPostCommentsRecyclerView = ViewBindings.findChildViewById<View>(
                                            view,
                                            R.id.userPostCommentsRecyclerView
                                        ) as RecyclerView?
                                        if (userPostCommentsRecyclerView != null) {
                                            // Reached only when every child lookup succeeded; the
                                            // root is cast to RelativeLayout, so the layout's root
                                            // must be one.
                                            binding = hp(
                                                view as RelativeLayout,
                                                buttonsContainer,
                                                commentContainer,
                                                dialogTitleTextView,
                                                goToPostButton,
                                                loadAllCommentsButton,
                                                loadingProgressBarBinding,
                                                userPostCommentButton,
                                                userPostCommentEditText,
                                                userPostCommentsRecyclerView,
                                                7
                                            )

                                            return binding!!.b()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. missingId still holds that child's ID, so a
        // missing loadingProgressBar reports the resource name of R.id.loadingProgressBar.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any binding!! access throws, for example setInputEnabled called from a late
        // network callback.
        binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On recreation the no-argument constructor has left postId at 0, so there is no post to
        // show and the dialog closes at once.
        savedInstanceState?.let {
            if(postId == 0) {
                dismiss()
                return
            }
        }

        val bottomSheetBehavior = BottomSheetDialogFragmentBase.getBottomSheetBehavior(view)

        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Dragging the sheet to the hidden state dismisses the whole dialog.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Do nothing
            }
        })

        BottomSheetDialogFragmentBase.expandBottomSheet(view)


        val commentEditText = binding!!.e0 as SocialAutoCompleteTextView

        commentEditText.setMentionEnabled(true)
        commentEditText.setHyperlinkEnabled(true)
        // A mention is @ followed by letters, digits, underscores, plus signs or dots, so
        // "@some.user" yields the mention "some.user".
        commentEditText.setMentionPattern(Pattern.compile("@([\\w+.]+)"))
        commentEditText.setDropDownBackgroundResource(R.drawable.dropdown_bg);
        commentEditText.onFocusChangeListener = FocusChangeListener(this, view, 1)
        commentEditText.addTextChangedListener(ValidationTextWatcher(this, view, 2))

        val taggedObjectHolder = TaggedObjectHolder(this, 3)

        val recyclerView = binding!!.f0 as RecyclerView
        recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(
            requireContext()
        )

        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.addOnScrollListener(taggedObjectHolder)

        glide = Glide.with(requireContext())

        val requestContext = requireContext()
        // Reading userId here requires userSession to be initialised already.
        val userId = userSession.userId

        // The adapter starts empty; onResult fills it from each loaded page.
        commentsAdapter = PostCommentAdapter(
            requestContext,
            userId,
            ArrayList<UserPostComment>(),
            glide,
            UserPostCommentActions(this)
        )

        (binding!!.f0 as RecyclerView).adapter = commentsAdapter
        (binding!!.Y as RelativeLayout).setVisibility(View.GONE)
        // Input stays off until onResult gets the first successful page.
        setInputEnabled(false)


        (binding!!.d0 as AppCompatButton).setOnClickListener(CommentDialogClickListener(this,0))

        if (showLoadAllButton) {
            (binding!!.a0 as MaterialButton).setVisibility(View.VISIBLE)
            (binding!!.a0 as MaterialButton).setOnClickListener(CommentDialogClickListener(this,1))
        }

        (binding!!.b0 as MaterialButton).setOnClickListener(CommentDialogClickListener(this,2))

        // First load: there is no cursor yet, it may ask for requestCommentId, and it appends to
        // the empty list.
        loadComments(true, requestCommentId)
    }

    /**
     * Called from CreateCommentCallback and onResult; it needs a live binding.
     */
    fun setInputEnabled(isEnabled: Boolean) {
        (binding!!.e0 as SocialAutoCompleteTextView)!!.isEnabled = isEnabled
        (binding!!.d0 as AppCompatButton)!!.isEnabled = isEnabled
    }

    companion object {
        const val INITIAL_STATE = 0;
    }

    /** Finds out, in the view model's scope, whether the comment can be translated. */
    fun onCheckIfTranslatable(userPostComment: UserPostComment) {
        // viewModelScope belongs to the view model from viewModels(), so the work is cancelled
        // when the fragment is destroyed, not when only its view is.
        viewModel.viewModelScope.launch { checkIfTranslatable(this@UserPostCommentsDialog, userPostComment) }
    }

    /** Translates the comment in the view model's scope. */
    fun onTranslateClicked(userPostComment: UserPostComment) {
        viewModel.viewModelScope.launch { translateComment(this@UserPostCommentsDialog, userPostComment) }
    }

    fun loadComments(
        isInitial: Boolean = false,
        requestCommentId: Int? = null,
        replaceAll: Boolean = false
    ) {
        isLoading = true;

        // Each call observes a new LiveData tied to viewLifecycleOwner, so its observer stops when
        // the view is destroyed. lastCommentId is read now, so a second call made before the first
        // page returns sends the same cursor.
        viewModel.listUserPostComments(
            postId,
            requestCommentId,
            lastCommentId,
            pageSize
        ).observe(viewLifecycleOwner) { resource ->
            onResult(resource, replaceAll, requestCommentId)
        }
    }

    fun onResult(resource: Resource<*>, replaceAll: Boolean, requestCommentId: Int?) {
        when (resource.status) {
            Status.LOADING -> {
                // Returns before the final isLoading = false, so the flag stays set while the
                // request is pending.
                return

            }
            Status.ERROR -> {
                // A 403 picks its y5_2.s message by the error code; any other error code, or any
                // other failure, goes to y5_2.u.
                if (resource.httpCode == 403) {
                    val errorCode = resource?.error?.errorCode
                    if (errorCode == "00016") {
                        y5_2.s(R.string.no_connection_with_user_anymore, this)
                    } else if (errorCode == "00017") {
                        y5_2.s(R.string.private_resource_error, this)
                    } else {
                        y5_2.u(this)
                    }
                } else {
                    y5_2.u(this)
                }

                // Every error closes the dialog after the message call.
                this.dismiss()
            }
            Status.SUCCESS -> {
                if (resource.data != null) {
                    // Throws ClassCastException if data holds any other type.
                    val response = resource.data as UserPostCommentsResponse

                    isLoading = false
                    if (response.userPostComments != null) {
                        postUserId = response.userPost?.userId ?: 0;
                        // replaceAll swaps in the whole list and redraws it; otherwise the page is
                        // appended and only the new rows are announced.
                        if(replaceAll) {
                            commentsAdapter?.let { adapter ->
                                response.userPostComments!!.let {
                                    adapter.comments = it

                                    adapter.notifyDataSetChanged()
                                }
                            }
                        }else {
                            commentsAdapter?.let { adapter ->
                                response.userPostComments!!.let {
                                    adapter.comments.addAll(it)
                                    // The insertion start is the old size. With 20 rows shown and
                                    // a page of 20 added, the size becomes 40, so rows 20 to 39
                                    // are announced.
                                    adapter.notifyItemRangeInserted(adapter.comments.size - it.size, it.size)
                                }
                            }
                        }
                        // The last comment of a page is the paging cursor; an empty page means there are no more
                        if((response.userPostComments?.size ?: 0 ) > 0) {
                            this.lastCommentId = response.userPostComments!!.last().userPostCommentId
                        }else{
                            hasNoMoreComments = true
                        }
                    }

                    // Suggestions are rebuilt from the whole list, not just the new page.
                    val comments = commentsAdapter?.comments

                    val mentionAdapter = MentionAdapter(requireContext(), glide)

                    val knownComments = ArrayList<String>()

                    if(comments != null) {
                        for (comment in comments) {
                            // Each username is offered once, and never the current user's. A name
                            // is marked known even when skipped, so comments by A, B, A and the
                            // user give A and B. A null username is handled as an empty one.
                            if (!knownComments.contains(comment.username) && comment.userId != userSession.userId) {
                                mentionAdapter.add(
                                    MentionItem(
                                        comment.username ?: "",
                                        comment.profilePhotoURL,
                                    )
                                )
                            }
                            knownComments.add(comment.username ?: "")
                        }
                    }

                    (binding!!.e0 as SocialAutoCompleteTextView).setMentionAdapter(mentionAdapter)

                    (binding!!.Y as RelativeLayout).setVisibility(View.VISIBLE)
                    // Input is enabled here only after a successful page that carries data.
                    setInputEnabled(true)
                    ((binding!!.c0 as LoadingProgressBarBinding).root as SpinKitView).setVisibility(View.GONE)
                    (binding!!.b0 as MaterialButton).setVisibility(if(requestCommentId != null) View.VISIBLE else View.GONE)
                }
            }
        }
        // Also reached after ERROR, but not for LOADING because of the early return.
        isLoading = false
    }

}
