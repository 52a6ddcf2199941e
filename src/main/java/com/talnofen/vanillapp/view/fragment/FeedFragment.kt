/*
 * Shows the feed screen: a horizontal row of user stories above a vertical list made of a title
 * header, a create-post entry, a subscription offer and the paged posts. onCreateView binds the
 * required views, and onViewCreated builds the adapters and requests page 1. Pages come from
 * FeedViewModel.listFeed and stories from listUserStories, both observed on the view's lifecycle.
 * isLoading stops page requests from overlapping, and currentPage holds the last page received so
 * scrolling to the end asks for the next one. Event bus handlers, active only between onStart and
 * onStop, reload stories, refresh, update the user's own avatar, drop deleted posts or scroll to
 * the top.
 */
package com.talnofen.vanillapp.view.fragment

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.events.AppHelper
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.gms.internal.ads.hp
import com.google.android.gms.internal.firebase_auth_api.ma_2
import com.google.android.gms.internal.mlkit_common.y5_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.UserSession
import com.talnofen.vanillapp.customview.MySwipeToRefreshLayout
import event.DeletedUserPostEvent
import event.ProfilePhotoChangedEvent
import event.FeedRefreshEvent
import event.StoryCreatedEvent
import event.ScrollToTopEvent
import event.StickyReloadUserStoriesEvent
import event.SubscriptionStartedEvent
import com.talnofen.vanillapp.model.feed.Feed
import com.talnofen.vanillapp.model.feed.FeedResponse
import com.talnofen.vanillapp.model.user.story.MultipleUserStory
import com.talnofen.vanillapp.model.user.story.UserStoriesResponse
import com.talnofen.vanillapp.api.Status.ERROR
import com.talnofen.vanillapp.api.Status.SUCCESS
import ui.adapter.CreatePostAdapter
import ui.adapter.FeedAdapter
import ui.adapter.HeaderAdapter
import ui.adapter.ProposeSubscriptionAdapter
import ui.adapter.UserStoriesAdapter
import com.talnofen.vanillapp.util.AppPreferences
import com.talnofen.vanillapp.util.translation.TranslationModelManager
import com.talnofen.vanillapp.view.dialogfragment.CreateUserPostDialog
import com.talnofen.vanillapp.view.dialogfragment.UserStoriesDialog
import com.talnofen.vanillapp.viewmodel.FeedViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import loadingmore.LoadingMoreContentBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import loading.LoadingProgressBarBinding

@AndroidEntryPoint
class FeedFragment : HiltBaseFragment(1) {

    /**
     * Hilt injects this before the view is built; its userId is handed to FeedAdapter.
     */
    @Inject
    lateinit var userSession: UserSession
    @JvmField
    var feedAdapter: FeedAdapter? = null
    private var userStoryAdapter: UserStoriesAdapter? = null
    @JvmField
    var messageAdapter: ProposeSubscriptionAdapter? = null
    @JvmField
    var storiesDialog: UserStoriesDialog? = null
    @JvmField
    var progressDialog: CreateUserPostDialog? = null


    /**
     * True from the moment a feed request starts until its observer runs. onViewCreated also
     * resets it.
     */
    var isLoading = false
    @JvmField
    var binding: hp? = null

    

    val viewModel: FeedViewModel by viewModels()

    var isActive = true
    /**
     * The last page loaded. The scroll listener asks for the page after it, and a successful
     * response sets it to the page actually received.
     */
    var currentPage = 1
    val pageSize = 4
    /**
     * The number of stories requested each time the story row is reloaded.
     */
    private val userStoryLimit = 100
    val canLoadMore = true


    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

    /**
     * Each required child is looked up in turn, and missingId is moved to the next id just before
     * each lookup. The first null therefore leaves the id of that view in missingId. For example,
     * if emptyFeedView is found but feedRecyclerView is not, the exception names feedRecyclerView.
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_feed, container, false)
        // id of the first required child view that is missing
        var missingId = R.id.emptyFeedView
        val emptyFeedView = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.emptyFeedView)
        if (emptyFeedView != null) {
            missingId = R.id.feedRecyclerView
            val feedRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.feedRecyclerView)
            if (feedRecyclerView != null) {
                missingId = R.id.feedSwipeRefreshLayout
                val feedSwipeRefreshLayout = ViewBindings.findChildViewById<MySwipeToRefreshLayout>(view, R.id.feedSwipeRefreshLayout)
                if (feedSwipeRefreshLayout != null) {
                    missingId = R.id.loadingMoreContentView
                    val loadingMoreContentView = ViewBindings.findChildViewById<View>(view, R.id.loadingMoreContentView)
                    if (loadingMoreContentView != null) {
                        val loadingMoreContentBinding = LoadingMoreContentBinding.bind(loadingMoreContentView)
                        missingId = R.id.loadingProgressBar
                        val loadingProgressBar = ViewBindings.findChildViewById<View>(view, R.id.loadingProgressBar)
                        if (loadingProgressBar != null) {
                            val loadingProgressBarBinding = LoadingProgressBarBinding.bind(loadingProgressBar)
                            missingId = R.id.lookForNewPeopleButton
                            val lookForNewPeopleButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.lookForNewPeopleButton)
                            if (lookForNewPeopleButton != null) {
                                missingId = R.id.noResultTextView
                                val noResultTextView = ViewBindings.findChildViewById<TextView>(view, R.id.noResultTextView)
                                if (noResultTextView != null) {
                                    missingId = R.id.userStoryRecyclerView
                                    val userStoryRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.userStoryRecyclerView)
                                    if (userStoryRecyclerView != null) {
                                        missingId = R.id.userStoryWrapper
                                        val userStoryWrapper = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.userStoryWrapper)
                                        if (userStoryWrapper != null) {
                                            // The root must be a RelativeLayout, otherwise this
                                            // cast throws.
                                            binding = hp(view as RelativeLayout, emptyFeedView, feedRecyclerView,
                                                    feedSwipeRefreshLayout, loadingMoreContentBinding,
                                                    loadingProgressBarBinding, lookForNewPeopleButton,
                                                    noResultTextView, userStoryRecyclerView, userStoryWrapper, 8)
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
        val resourceName = view.resources.getResourceName(missingId)
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps no views after the view is destroyed. Any later binding!!
        // throws until onCreateView runs again.
        binding = null
    }

    override fun onPause() {
        super.onPause()

        storiesDialog?.dismiss()
    }



    override fun onStart() {
        super.onStart()

        // Registration is paired with unregister in onStop, so handlers run only while the
        // fragment is started. Sticky events posted in between are delivered when it registers
        // again.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()

        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A request whose observer was dropped with an earlier view never cleared the flag, so it
        // is reset here before loading.
        isLoading = false

        binding!!.apply {
            (Z as MySwipeToRefreshLayout).apply {
                setColorSchemeColors(
                        ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                )
                setProgressBackgroundColorSchemeColor(
                        ContextCompat.getColor(requireContext(), R.color.dialogBg)
                )

                setOnRefreshListener {
                    // Pull-to-refresh is the only caller that passes true, so only a refresh
                    // checks connectivity before loading.
                    loadFeed(1, pageSize, true)
                }
            }
            userStoryAdapter = UserStoriesAdapter(requireContext(), ArrayList(),
                    FeedStoryClickHandler(this@FeedFragment))
            (e0 as RecyclerView).adapter = userStoryAdapter
            (e0 as RecyclerView).layoutManager = LinearLayoutManager(
                    requireContext(), LinearLayoutManager.HORIZONTAL, false
            )

            val createPostAdapter = CreatePostAdapter(requireContext(), FeedCommentListener(this@FeedFragment))

            (c0 as MaterialButton).setOnClickListener { }

            // itemCount counts every row of the ConcatAdapter, including the header rows. For
            // example, with 7 rows the next page is requested once position 6 is visible. Because
            // loadFeed sets isLoading at once, repeated scroll callbacks do not send duplicate
            // requests.
            val onScrollListener = object: RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val feedRecyclerView = binding!!.Y as RecyclerView
                    val totalItemCount = feedRecyclerView.layoutManager!!.itemCount
                    val lastVisibleItemPosition =
                            (feedRecyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                    if (!isLoading && lastVisibleItemPosition == totalItemCount - 1) { // isn't loading and has scrolled down to the end
                        loadFeed(currentPage + 1, pageSize, false)
                        ((binding!!.a0 as LoadingMoreContentBinding).rootView as CardView).animate()
                                .alpha(1.0f)
                                .setInterpolator(AccelerateInterpolator(1.0f))
                                .start()


                    }
                }
            }
            (Y as RecyclerView).addOnScrollListener(onScrollListener)
            (Y as RecyclerView).layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // The adapter starts empty and loadFeed fills it.
            feedAdapter = FeedAdapter(
                    requireContext(), userSession.userId, ArrayList(),
                    FeedPostListener(this@FeedFragment))
            val header = HeaderAdapter(
                    requireContext(), getString(R.string.title_feed), R.dimen.stories_height
            )

            // Any non-null premium subscription type counts as owning the ad-remove package.
            val hasUserAdRemovePackage = AppPreferences.getPremiumSubscriptionType(requireContext()) != null
            messageAdapter = ProposeSubscriptionAdapter(
                    requireContext(), hasUserAdRemovePackage, FeedCommentListener(this@FeedFragment)
            )

            // The adapter order sets the row order, so post rows always follow the header,
            // create-post and subscription rows.
            val concatAdapter = ConcatAdapter(header, createPostAdapter, messageAdapter!!, feedAdapter!!)
            (Y as RecyclerView).adapter = concatAdapter
        }

        // The loading-more card starts hidden and fades in only when the end of the list is
        // reached.
        fadeOutLoadingView()

        loadFeed(1, pageSize, false)
    }

    private fun fadeOutLoadingView() {
        ((binding!!.a0 as LoadingMoreContentBinding).rootView as CardView).animate()
                .alpha(0.0f)
                .setInterpolator(AccelerateInterpolator(1.0f))
                .start()
    }

    /**
     * pageId 1 replaces the whole list and reloads the stories, while any other page is appended.
     * Both early exits stop the refresh spinner and leave isLoading unchanged.
     */
    fun loadFeed(pageId: Int, pageSize: Int, isFeatureFeed: Boolean) {
        // A refresh that fails ma_2.o stops here with a no-internet message and sends no request.
        if(isFeatureFeed && !ma_2.o(requireContext().applicationContext)) {
            (binding!!.Z as MySwipeToRefreshLayout).isRefreshing = false
            y5_2.s(R.string.error_no_internet, this)

            return /* Immediate exit */
        }

        // If a request is already running, the new one is dropped; the spinner is still stopped so
        // a pull does not keep spinning.
        if(isLoading) {
            (binding!!.Z as MySwipeToRefreshLayout).isRefreshing = false

            return /* Immediate exit */
        }

        isLoading = true
        // The code after the when runs for every emitted status, not only SUCCESS and ERROR. Each
        // of those emissions clears isLoading and hides the loading views.
        viewModel.listFeed(pageId, pageSize).observe(viewLifecycleOwner, Observer handleResult@ {
            when(it.status) {
                SUCCESS -> {
                    // SUCCESS is expected to carry data; if data is null, !! throws.
                    val response = it.data!! as FeedResponse
                    // Items come from AppHelper.buildFeed, which receives the context and the
                    // whole response.
                    val feeds = AppHelper.buildFeed( requireContext(), response)

                    (binding!!.X as MaterialCardView).isVisible =  feeds.isEmpty() && pageId == 1

                    if(pageId == 1) {
                        feedAdapter?.apply {
                            this.feeds = feeds
                            notifyDataSetChanged()
                        }

                        loadUserStories(userStoryLimit)
                    } else {
                        feedAdapter?.addFeeds(feeds)
                    }

                    // Only success moves currentPage. After an error the next scroll asks for the
                    // same page again.
                    currentPage = pageId
                }

                ERROR -> {
                }

                else -> { }
            }

            (binding!!.Z as MySwipeToRefreshLayout).isRefreshing = false
            ((binding!!.b0 as LoadingProgressBarBinding).rootView as SpinKitView).isVisible = false
            isLoading = false

            fadeOutLoadingView()
        })
    }

    /**
     * Groups stories by user into one entry per user. The user's own group gets index 0, and other
     * users get 1, 2, … in the order they first appear.
     */
    private fun loadUserStories(limit: Int) {
        viewModel.listUserStories(limit).observe(viewLifecycleOwner, Observer handleResult@ {
            when(it.status) {
                SUCCESS -> {
                    val response = it.data!! as UserStoriesResponse
                    val context = requireContext()

                    val localUserStories = response.ownUserStories
                    // orEmpty turns a null list into an empty mutable one that global stories can
                    // still be added to.
                    val hostUserStories = response.userStories.orEmpty().toMutableList()
                    val globalUserStories = response.globalUserStories
                    val result = ArrayMap<Int, MultipleUserStory>()

                    val localUserId = AppPreferences.getUserId(context)
                    //using local data and config multiple user story model
                    val localUserMultipleUserStory = MultipleUserStory(
                            localUserId, AppPreferences.getUsername(context), AppPreferences.getProfilePhotoUrl(context), localUserStories
                    )

                    //put the local user story in the first mapping
                    localUserMultipleUserStory.index = 0
                    // The map is keyed by user id. Entering the user's own group first means a
                    // returned story with the same user id is added to that group instead of
                    // starting a new one.
                    result[localUserId] = localUserMultipleUserStory

                    //store all the global story into the host story
                    globalUserStories?.onEach {
                        // When userStories is null, hostUserStories starts empty, so global stories
                        // are still added.
                        val isNotExisted = hostUserStories.none { existingUserStory ->
                            existingUserStory.userStoryId == it.userStoryId
                        }
                        // A global story is added only if no host story has the same userStoryId,
                        // and it is marked isGlobal. Repeats are skipped.
                        if(isNotExisted) {
                            it.isGlobal = true
                            hostUserStories.add(it)
                        }
                    }
                    //convert userStory to Multiple UserStory model
                    var index = 1 //index 0 is local user story
                    // For example, host stories from users 7, 9, 7 give user 7 index 1 with two
                    // stories and user 9 index 2.
                    hostUserStories.onEach { hostUserStory ->
                        val multipleUserStory = result[hostUserStory.userId]
                        if(multipleUserStory != null) {
                            // An existing group's story list must not be null here, otherwise !!
                            // throws.
                            multipleUserStory.userStories!!
                                    .add(hostUserStory)

                        } else {
                            val newMultipleUserStory = MultipleUserStory(
                                    hostUserStory.userId, hostUserStory.username,
                                    hostUserStory.profilePhotoURL, mutableListOf(hostUserStory)
                            )
                            newMultipleUserStory.index = index
                            result[hostUserStory.userId] = newMultipleUserStory
                            index++
                        }
                    }

                    val multipleUserStories = ArrayList<MultipleUserStory>()
                    // ArrayMap iterates in key-hash order, not insertion order, so the sort by
                    // index below restores own-first, first-seen order.
                    result.forEach { multipleUserStories.add(it.value) }

                    if(multipleUserStories.size > 1) {
                        multipleUserStories.sortBy { it.index }
                    }

                    userStoryAdapter?.apply {
                        // The adapter's list is replaced whole and fully redrawn, not diffed.
                        stories = multipleUserStories
                        notifyDataSetChanged()
                    }
                }

                ERROR -> {

                }

                else -> { }
            }
        })
    }

    fun checkIfMessageTranslatable(feed: Feed) {
        lifecycleScope.launch {
            // The coroutine runs in the fragment's lifecycleScope and is cancelled when the
            // fragment is destroyed. The adapter passed may be null.
            TranslationModelManager.checkIfTranslatable(feedAdapter, feed)
        }
    }

    fun translateMessage(feed: Feed) {
        lifecycleScope.launch {
            TranslationModelManager.translate(requireContext(), false, feedAdapter, feed)
        }
    }

    @Subscribe
    fun onEvent(event: SubscriptionStartedEvent) {
        // EventBus's default mode delivers on the posting thread, so onResume is re-run on the
        // main thread.
        requireActivity().runOnUiThread { onResume() }
    }

    @Subscribe
    fun onEvent(event: FeedRefreshEvent) {
        requireActivity().runOnUiThread { onResume() }
    }

    @Subscribe
    fun onEvent(event: StoryCreatedEvent) {
        loadUserStories(userStoryLimit)
    }

    /**
     * A sticky event is delivered at registration even if it was posted while the fragment was
     * stopped. Removing it afterwards means it is handled once.
     */
    @Subscribe(sticky = true)
    fun onEvent(event: StickyReloadUserStoriesEvent) {
        loadUserStories(userStoryLimit)

        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(sticky = true)
    fun onEvent(event: ProfilePhotoChangedEvent) {
        userStoryAdapter?.let {
            if(it.stories.size > 0) {
                // Position 0 holds the user's own group, because loadUserStories always places it
                // first. An empty list is skipped.
                it.stories[0].profilePhotoURL = AppPreferences.getProfilePhotoUrl(it.context)
                it.notifyItemChanged(0)
            }
        }

        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(sticky = true)
    fun onEvent(event: DeletedUserPostEvent) {
        // This handler does not remove its sticky event, so the event is delivered again each time
        // onStart registers.
        feedAdapter?.removeByPostId(event.userPostId)
    }

    @Subscribe
    fun onEvent(event: ScrollToTopEvent) {
        (binding!!.Y as RecyclerView).smoothScrollToPosition(0)
    }
}
