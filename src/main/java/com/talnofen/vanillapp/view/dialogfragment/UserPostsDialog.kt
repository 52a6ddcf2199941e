/*
 * Shows a dialog that lists user posts in a RecyclerView backed by a FeedAdapter, in one of three
 * modes chosen in onViewCreated: a single post, one user's posts, or the posts of a hashtag. Each
 * fetch sets isLoading, observes a LiveData from UserPostsViewModel, passes successful data on to
 * showPosts and dismisses the dialog on error. showPosts turns posts into feed items through
 * AppHelper.buildFeed, replacing the list for page 1 and appending for later pages, then records
 * currentPage. The scroll listener receives the dialog itself, and the callback classes in this
 * package act on the same adapter.
 */
package com.talnofen.vanillapp.view.dialogfragment

import ui.adapter.FeedAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.UserSession
import com.talnofen.vanillapp.model.feed.FeedResponse
import com.talnofen.vanillapp.model.user.post.UserPost
import com.talnofen.vanillapp.model.user.post.UserPostDetailsResponse
import com.talnofen.vanillapp.model.user.post.UserPostsResponse
import com.talnofen.vanillapp.view.activity.TaggedObjectHolder
import com.talnofen.vanillapp.viewmodel.UserPostsViewModel
import databinding.DialogUserPostsLayoutBinding
import app.events.AppHelper
import javax.inject.Inject
import com.talnofen.vanillapp.api.Status

class UserPostsDialog() : SwitchingHiltDialogFragment(2) {
    @Inject
    lateinit var userSession: UserSession
    /**
     * Holds the last page shown. It starts at 1 and is updated only by showPosts.
     */
    var currentPage = 1
    /**
     * Sets how many posts each paged request asks for.
     */
    val pageSize = 8
    var userId: Int? = null
    var postId: Int? = null
    var hashtag: String? = null
    @JvmField
    var adapter: FeedAdapter? = null
    val viewModel: UserPostsViewModel by viewModels()
    var binding: DialogUserPostsLayoutBinding? = null
    /**
     * Is true while a fetch's LiveData has not yet emitted.
     */
    var isLoading = false

    /**
     * Creates the dialog for the posts of a user, a single post or the posts of a hashtag
     */
    constructor(userId: Int?, postId: Int?, hashtag: String?) : this() {
        this.userId = userId
        this.postId = postId
        this.hashtag = hashtag
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogUserPostsLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only the secondary constructor sets userId, and a restored fragment is rebuilt through
        // the no-argument constructor, so a restored dialog without a userId is dismissed. The
        // setup below still runs in that case.
        if (savedInstanceState != null && userId == null) {
            dismiss()
        }

        val loadTrigger = TaggedObjectHolder(this, 4)

        // The adapter is rebuilt with an empty list each time the view is created. The callbacks
        // and extension functions read this field, not the RecyclerView's own property.
        adapter = FeedAdapter(requireContext(), userSession.userId, arrayListOf(), UserPostListener(this))
        binding!!.userPostsRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = DefaultItemAnimator()
            addOnScrollListener(loadTrigger)
            adapter = this@UserPostsDialog.adapter
        }
        Glide.with(requireContext())

        if (hashtag != null) {
            binding!!.dialogTitleTextView.text = getString(R.string.posts_by_hashtag, hashtag)
        }

        // postId takes priority over userId, and userId over hashtag. If all three are null,
        // nothing is fetched and the list stays empty.
        if (postId != null) {
            fetchPostById()
        } else if (userId != null) {
            fetchPosts(currentPage, pageSize)
        } else if (hashtag != null) {
            fetchPostsByHashtag(currentPage, pageSize)
        }
    }

    fun handleUserPostsResponse(response: UserPostsResponse, page: Int) {
        if (response.userPosts != null) {
            showPosts(page, response.userPosts!!)
        }
        // The progress bar is hidden even when the response holds no posts.
        binding!!.loadingProgressBar.root.visibility = View.GONE
    }

    fun fetchPosts(mPage: Int, limit: Int) {
        isLoading = true
        // A null userId falls back to DEFAULT_VALUE, which is 0.
        viewModel.listUserPosts(userId ?: DEFAULT_VALUE, mPage, limit).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> resource.data?.let { handleUserPostsResponse(it as UserPostsResponse, mPage) }
                Status.ERROR -> dismiss()
                else -> {
                }
            }
            // The flag is cleared on every emission, including emissions that are neither success
            // nor error.
            isLoading = false
        }
    }

    fun fetchPostsByHashtag(mPage: Int, limit: Int) {
        isLoading = true
        viewModel.listUserPostsByHashtag(mPage, limit, hashtag ?: "").observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> resource.data?.let { handleUserPostsResponse(it as UserPostsResponse, mPage) }
                Status.ERROR -> dismiss()
                else -> {
                }
            }
            isLoading = false
        }
    }

    fun fetchPostById() {
        isLoading = true
        viewModel.getUserPost(postId!!).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> resource.data?.let { data ->
                    val response = data as UserPostDetailsResponse
                    if (response.userPost != null) {
                        // A single post is always shown as page 1, so it replaces whatever list
                        // was there.
                        showPosts(1, arrayListOf(response.userPost!!))
                    }
                    binding!!.loadingProgressBar.root.visibility = View.GONE
                }
                Status.ERROR -> dismiss()
                else -> {
                }
            }
            isLoading = false
        }
    }

    fun showPosts(page: Int, posts: List<UserPost>) {
        val feedList = AppHelper.buildFeed(requireContext(), FeedResponse().apply {
            userPosts = posts
        })

        // For example, loading page 2 with 8 posts appends them after the first 8 and sets
        // currentPage to 2. Page 1 instead swaps in a new list and redraws every row.
        when (page) {
            1 -> adapter?.apply {
                feeds = feedList
                notifyDataSetChanged()
            }
            else -> adapter?.addFeeds(feedList)
        }
        currentPage = page
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
