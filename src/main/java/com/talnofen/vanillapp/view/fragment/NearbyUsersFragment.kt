/*
 * Shows a paged grid of nearby users fetched through NearbyUsersViewModel, with a header, a case
 * selector, the active filters and the user list stacked in one ConcatAdapter. onCreateView builds
 * the binding, and onViewCreated wires the adapters, pull-to-refresh, scroll paging and buttons.
 * onActivityCreated observes results, and onResume starts the first load. loadUsers sends the
 * stored coordinates, the current case and the filter to the view model, and the observer writes
 * the outcome back into the adapters and into the flags loading, loaded, hasMore and currentPage.
 * EventBus events, received only between onStart and onStop, can reload page 1, hide the dialog or
 * scroll to the top.
 */
package com.talnofen.vanillapp.view.fragment

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.gms.internal.ads.hp
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.firebase_auth_api.ma_2
import com.google.android.gms.internal.firebase_auth_api.mb_2
import com.google.android.gms.internal.mlkit_common.u5_2
import com.google.android.gms.internal.mlkit_common.y5_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.gson.Gson
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.model.BaseResponse
import com.talnofen.vanillapp.model.MessageEvent
import com.talnofen.vanillapp.model.relation.UsersNearbyResponse
import com.talnofen.vanillapp.viewmodel.NearbyUsersViewModel
import com.talnofen.vanillapp.util.CommonUtils
import com.talnofen.vanillapp.util.AppPreferences

import java.util.ArrayList

import ui.adapter.ActiveFiltersAdapter
import ui.adapter.HeaderAdapter
import ui.adapter.NearbyCaseAdapter
import ui.adapter.NearbyUsersAdapter

import android.app.Dialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearSnapHelper
import app.connectivity.ConnectivityTracker
import app.events.AppHelper
import event.RefreshEvent
import event.TabSelectedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import loadingmore.LoadingMoreContentBinding
import loading.LoadingProgressBarBinding
import com.talnofen.vanillapp.api.Status

class NearbyUsersFragment : HiltBaseFragment(4) {

    private val viewModel: NearbyUsersViewModel by viewModels()

    /**
     * Starts at defaultCase (0), but onViewCreated replaces it with the saved value or 1, so 0 is
     * only seen before the view exists. The value selects extra request parameters in loadUsers
     * and decides whether results are shuffled.
     */
    private var currentCase = defaultCase
    @JvmField var loadingDialog: Dialog? = null

    private var usersAdapter: NearbyCaseAdapter? = null
    @JvmField var filterAdapter: ActiveFiltersAdapter? = null
    private var userListAdapter: NearbyUsersAdapter? = null

    /**
     * Set only after a successful response, so onResume keeps asking for page 1 on each resume
     * until one succeeds.
     */
    private var loaded = false
    /**
     * Blocks overlapping non-refresh requests in loadUsers and scroll paging. The observer clears
     * it after every status.
     */
    var loading = false
    /**
     * Scroll paging runs only while this is true. The observer sets it from the size of each page.
     */
    var hasMore = false
    /**
     * Set as the last step of onViewCreated, so MessageEvent reloads are ignored until the
     * adapters and listeners exist.
     */
    private var viewReady = false

    /**
     * Assigned in onCreateView and cleared in onDestroyView. Every binding!! access assumes the
     * view is alive.
     */
    var binding: hp? = null

    @JvmField var filter: Filters = Filters()

    @JvmField var currentPage = 1
    /**
     * Serves as both the request size and a threshold. A page shorter than 16 ends paging, and
     * scroll paging waits until the list holds at least 16 items.
     */
    @JvmField val pageSize: Int = 16

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onViewCreated so the selected case survives recreation.
        outState.putInt("currentCase", currentCase)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound to viewLifecycleOwner, so results stop arriving once onDestroyView has nulled
        // binding.
        viewModel.usersLiveData.observe(viewLifecycleOwner, {
            when (it.status) {
                Status.SUCCESS -> {
                    val response = it.data!! as UsersNearbyResponse
                    // Paging stays open unless the page is short. For example, 16 users keeps
                    // hasMore true, while 10 users sets it false. A null list leaves it true.
                    hasMore = true
                    if (response.usersNearby != null)
                        if (response.usersNearby.size < pageSize)
                        // stop loading more things
                            hasMore = false
                    // Taken from the response rather than the requested page, so the next scroll
                    // asks for response.page + 1.
                    currentPage = response.page
                    if (currentCase != 4)
                        // Results are shuffled in every case except 4.
                        response.usersNearby?.shuffle()
                    // Page 1 replaces the list through setUsers, and later pages append through
                    // addUsers.
                    if (currentPage == 1) {
                        (binding!!.c0 as ExtendedFloatingActionButton).extend()
                        if (response.usersNearby != null) {
                            userListAdapter?.setUsers(response.usersNearby)
                        }

                        // An empty or null first page shows the no-result text. Which message
                        // appears depends on whether any filter is active.
                        response.usersNearby.let { users ->
                            if (users == null || users.isEmpty()) {
                                // Filters are at their defaults when both serialize to the same JSON
                                val gson = Gson()
                                // Compares the filter to a fresh Filters() through Gson. If any
                                // field differs, for example a set radius, the filtered-result
                                // message is shown and binding.X becomes visible.
                                if (gson.toJson(filter, Filters::class.java) ==
                                    gson.toJson(Filters(), Filters::class.java)
                                )
                                    (binding!!.b0 as TextView).text =
                                        getString(R.string.no_users_result)
                                else {
                                    (binding!!.b0 as TextView).text =
                                        getString(R.string.no_users_result_with_filters)
                                    (binding!!.X as MaterialButton).visibility = View.VISIBLE
                                }
                                (binding!!.b0 as TextView).visibility = View.VISIBLE
                            }
                        }
                    } else if (currentPage > 1) {
                        if (userListAdapter != null && response.usersNearby != null)
                            userListAdapter?.addUsers(response.usersNearby)
                    }
                    loaded = true
                }
                // The error branch can show an expiry notice, log the device out, and pass the
                // response message on.
                Status.ERROR -> {
                    val context = requireContext()
                    val headers = it.response
                    // Expired session: tell the user and log this device out
                    if (headers != null && headers.contains(Pair("expired", "true"))) {
                        u5_2.l(context, R.string.token_invalid)
                        val token = AppPreferences.getPreferences(context)
                            .getString("firebaseToken", null)
                        AppHelper.createApiInterface(context).logoutDevice(token)
                            .enqueue(ConnectivityTracker(context, null, null, 1) as retrofit2.Callback<BaseResponse>)
                    }
                    it.message?.let { msg -> y5_2.t(this, msg) }
                }
                Status.LOADING -> {}
            }
            // Runs for every status, including LOADING, so the refresh spinner and loading views
            // are reset after each emission.
            loading = false
            (binding!!.f0 as SwipeRefreshLayout).isRefreshing = false
            mb_2.d((binding!!.Z as LoadingProgressBarBinding).root as SpinKitView)
            hideLoadingView()
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each required view is looked up in turn. missingId is set before each lookup, so it
        // always holds the id of the view currently being checked.
        val view = inflater.inflate(R.layout.fragment_nearby_users, container, false)
        var missingId = R.id.clearFiltersButton
        val clearFiltersButton = ViewBindings.findChildViewById<View>(view, R.id.clearFiltersButton) as MaterialButton?
        if (clearFiltersButton != null) {
            missingId = R.id.loadingMoreContentView
            val loadingMoreContentView = ViewBindings.findChildViewById<View>(view, R.id.loadingMoreContentView) as View?
            if (loadingMoreContentView != null) {
                val loadingMoreContent = LoadingMoreContentBinding.bind(loadingMoreContentView)
                missingId = R.id.loadingProgressBar
                val loadingProgressBarView = ViewBindings.findChildViewById<View>(view, R.id.loadingProgressBar) as View?
                if (loadingProgressBarView != null) {
                    val loadingProgressBar = LoadingProgressBarBinding.bind(loadingProgressBarView)
                    missingId = R.id.newestUsersRecyclerView
                    val newestUsersRecyclerView =
                        ViewBindings.findChildViewById<View>(view, R.id.newestUsersRecyclerView) as RecyclerView?
                    if (newestUsersRecyclerView != null) {
                        missingId = R.id.noResultTextView
                        val noResultTextView = ViewBindings.findChildViewById<View>(view, R.id.noResultTextView) as TextView?
                        if (noResultTextView != null) {
                            missingId = R.id.settingsButton
                            val settingsButton =
                                ViewBindings.findChildViewById<View>(view, R.id.settingsButton) as ExtendedFloatingActionButton?
                            if (settingsButton != null) {
                                missingId = R.id.tryAgainButton
                                val tryAgainButton =
                                    ViewBindings.findChildViewById<View>(view, R.id.tryAgainButton) as MaterialButton?
                                if (tryAgainButton != null) {
                                    missingId = R.id.usersNearbyRecyclerView
                                    val usersNearbyRecyclerView =
                                        ViewBindings.findChildViewById<View>(view, R.id.usersNearbyRecyclerView) as RecyclerView?
                                    if (usersNearbyRecyclerView != null) {
                                        missingId = R.id.usersNearbySwipeRefreshLayout
                                        val usersNearbySwipeRefreshLayout =
                                            ViewBindings.findChildViewById<View>(
                                                view,
                                                R.id.usersNearbySwipeRefreshLayout
                                            ) as SwipeRefreshLayout?
                                        if (usersNearbySwipeRefreshLayout != null) {
                                            // Reached only when all nine lookups returned a view.
                                            // The binding is kept for the rest of the view's life.
                                            val mBinding = hp(
                                                view as RelativeLayout,
                                                clearFiltersButton,
                                                loadingMoreContent,
                                                loadingProgressBar,
                                                newestUsersRecyclerView,
                                                noResultTextView,
                                                settingsButton,
                                                tryAgainButton,
                                                usersNearbyRecyclerView,
                                                usersNearbySwipeRefreshLayout,
                                                9
                                            )
                                            binding = mBinding
                                            return mBinding.b()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. The message names that first missing id, resolved
        // to its resource name.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, which keeps one registration per start. EventBus
        // throws if the same subscriber is registered twice. Because both calls fall inside the
        // view's life, the event handlers can use binding.
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Skipped while a request is in flight or after data has loaded, so returning to the
        // screen does not refetch.
        if (!loaded && !loading) {
            loadUsers(1, pageSize, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without saved state, the case becomes 1.
        setCurrentCase(savedInstanceState?.getInt("currentCase") ?: 1)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (!CommonUtils.isDarkTheme(requireContext())) {
                (binding!!.c0 as ExtendedFloatingActionButton).outlineAmbientShadowColor =
                    ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                (binding!!.c0 as ExtendedFloatingActionButton).outlineSpotShadowColor =
                    ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            }
        }

        (binding!!.c0 as ExtendedFloatingActionButton).setOnClickListener(
            NearbyUsersClickListener(
                this,
                0
            )
        )

        (binding!!.e0 as RecyclerView).run {
            // Uses six columns. NearbyUsersSpanSizeLookup decides how many of them each item
            // spans.
            layoutManager = GridLayoutManager(this@NearbyUsersFragment.context, 6).apply {
                spanSizeLookup = NearbyUsersSpanSizeLookup()
            }

            // Starts empty and is filled by the observer through setUsers and addUsers.
            val listAdapter = NearbyUsersAdapter(requireContext(), ArrayList<Any>())
            userListAdapter = listAdapter

            val headerAdapter = HeaderAdapter(
                requireContext(),
                getString(R.string.title_users),
                R.dimen.margin_quarter
            )

            val nearbyAdapter = NearbyCaseAdapter(
                requireContext(),
                FiltersListener(this@NearbyUsersFragment)
            )
            usersAdapter = nearbyAdapter

            val activeFiltersAdapter = ActiveFiltersAdapter(
                requireContext(),
                filter.copy(),
                FiltersListener(this@NearbyUsersFragment)
            )
            filterAdapter = activeFiltersAdapter

            // Order fixes item positions: header, case selector, active filters, then users. The
            // layout manager's itemCount therefore counts all four adapters.
            adapter = ConcatAdapter(headerAdapter, nearbyAdapter, activeFiltersAdapter, listAdapter)
        }

        (binding!!.f0 as SwipeRefreshLayout).apply {
            setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            setProgressBackgroundColorSchemeColor(
                ContextCompat.getColor(requireContext(), R.color.dialogBg)
            )
            // Pull-to-refresh resets the filter and page and passes clearList = true, so it runs
            // even while another load is in progress.
            setOnRefreshListener {
                filter = Filters()
                currentPage = 1
                loadUsers(1, pageSize, true)
            }
        }

        (binding!!.e0 as RecyclerView).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                // Paging is checked only when no load is running and the last page was full.
                if (!loading && hasMore) {
                    if ((binding!!.e0 as RecyclerView).layoutManager != null) {
                        // This fallback grid is used only if the cast below throws.
                        var layoutManager = GridLayoutManager(activity!!, 3)

                        try {
                            layoutManager =
                                (binding!!.e0 as RecyclerView).layoutManager as GridLayoutManager

                        } catch (e: Exception) {
                            y5_2.u(this@NearbyUsersFragment)
                        }

                        if (layoutManager != null) {
                            val visibleItemCount = layoutManager.childCount
                            val totalItemCount = layoutManager.itemCount
                            val firstVisibleItemPosition =
                                layoutManager.findFirstVisibleItemPosition()
                            val lastVisibleItemPosition =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                    layoutManager.findLastVisibleItemPosition()
                                else totalItemCount * 1920

                            // Loads the next page when the last item is visible. For example, with
                            // itemCount 20, firstVisible 14, childCount 6 and lastVisible 19, the
                            // sum 20 >= 20 and the list holds at least 16 items, so page
                            // currentPage + 1 is requested. On SDK below M, the final clause is
                            // false and nothing loads.
                            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= pageSize && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && lastVisibleItemPosition == totalItemCount - 1)) {
                                loadUsers(currentPage + 1, pageSize, false)
                            }
                        }
                    }
                }
            }
        })

        (binding!!.a0 as RecyclerView).layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

        // Snaps the horizontal list in binding.a0 so one item settles in view after a fling.
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(binding!!.a0 as RecyclerView)

        (binding!!.d0 as MaterialButton).setOnClickListener(
            NearbyUsersClickListener(
                this,
                1
            )
        )

        (binding!!.X as MaterialButton).setOnClickListener(
            NearbyUsersClickListener(
                this,
                2
            )
        )

        // The loading card starts hidden until loadUsers fades it in.
        hideLoadingView()
        // From here on, MessageEvent is allowed to trigger loads.
        viewReady = true
    }

    fun loadUsers(page: Int, pageSize: Int, clearList: Boolean) {
        // A refresh (clearList) skips this guard. Any other call returns while a request is in
        // flight.
        if (loading && !clearList) return
        // When ma_2.o returns false, every loading indicator is reset and no request is made.
        // binding.d0 is shown only if nothing has loaded yet.
        if (!ma_2.o(requireContext().applicationContext)) {
            (binding!!.f0 as SwipeRefreshLayout).isRefreshing = false
            mb_2.d((binding!!.Z as LoadingProgressBarBinding).root as SpinKitView)
            hideLoadingView()
            if (!loaded)
                (binding!!.d0 as MaterialButton).visibility = View.VISIBLE
            y5_2.s(R.string.error_no_internet, this)
            loading = false
            return
        }
        ((binding!!.Y as LoadingMoreContentBinding).root as CardView).visibility = View.VISIBLE
        ((binding!!.Y as LoadingMoreContentBinding).root as CardView).animate().alpha(1f)
            .setInterpolator(AccelerateInterpolator(1f)).start()
        // Coordinates come from AppPreferences. A missing or NaN value sends the call to the else
        // branch without a request.
        val latitude: Double? = AppPreferences.getUserLatitude(requireContext())
        val longitude: Double? = AppPreferences.getUserLongitude(requireContext())
        if (latitude != null && !latitude.isNaN() && longitude != null && !longitude.isNaN()) {
            // Set just before the request, so the guard above blocks duplicates until the observer
            // clears it.
            loading = true
            Log.d("ImportantRequest", "getUsersNearby")
            (binding!!.b0 as TextView).visibility = View.GONE
            (binding!!.d0 as MaterialButton).visibility = View.GONE
            (binding!!.X as MaterialButton).visibility = View.GONE
            // Case 2 adds "360", case 3 and case 4 each raise their own flag, and a null
            // filter.minValue raises another flag. The filter fields and the paging values are
            // passed through unchanged.
            viewModel.getUsersNearby(
                latitude,
                longitude,
                when (currentCase) {
                    2 -> "360"
                    else -> null
                },
                if (currentCase == 3) 1 else 0,
                if (currentCase == 4) 1 else 0,
                if (filter.minValue == null) 1 else 0,
                filter.minValue,
                filter.maxValue,
                filter.radius,
                filter.gender,
                filter.sortOrder,
                page,
                pageSize
            )
        } else {
            // The location-missing path stops the refresh spinner and hides the loading card. It
            // leaves the loading flag unchanged.
            y5_2.u(this)
            (binding!!.f0 as SwipeRefreshLayout).isRefreshing = false
            hideLoadingView()
            Log.e("Error", "getUsersNearby: Location is empty")
        }
    }

    /**
     * Only fades the card to transparent. Its visibility is left unchanged.
     */
    fun hideLoadingView() {
        ((binding!!.Y as LoadingMoreContentBinding).root as CardView).animate().alpha(0f)
            .setInterpolator(AccelerateInterpolator(1f)).start()
    }

    /**
     * Stores the case for the next loadUsers call and does not reload by itself.
     */
    fun setCurrentCase(nearbyCase: Int) {
        activity?.runOnUiThread(Runnable {
            when (nearbyCase) {
            }
        }
        )

        currentCase = nearbyCase
    }

    @Subscribe
    fun onEvent(messageEvent: MessageEvent) {
        // Ignored before onViewCreated finishes or after detachment from the context.
        if (context == null || !viewReady) return
        when (messageEvent.messageCode) {
            // Code 112 reloads page 1 without clearList, so it is skipped if a request is already
            // running.
            112 -> {
                if (isAdded) {
                    loadUsers(1, pageSize, false)

                }
            }
        }
    }


    @Subscribe
    fun onEvent(event: TabSelectedEvent) {
        // Hides the dialog only when it exists and is showing.
        if (loadingDialog != null && loadingDialog!!.isShowing) loadingDialog?.hide()
    }

    /**
     * Scrolls the user grid back to its first item. The loaded data is left as it is.
     */
    @Subscribe
    fun onEvent(event: RefreshEvent) {
        (binding!!.e0 as RecyclerView).smoothScrollToPosition(0)
    }

    companion object {
        /**
         * The starting value of currentCase before onViewCreated sets it.
         */
        const val defaultCase = 0
    }
}
