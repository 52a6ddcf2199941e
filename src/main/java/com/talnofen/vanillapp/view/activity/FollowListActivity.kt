/*
 * Shows a paged list of users for one account. onCreate reads which user and which list from the
 * intent, wires the views and requests page 1. loadPage then fetches pages of pageSize users from
 * FollowListViewModel and either replaces or extends the users list the adapter shows. currentPage
 * and isLoading record how far loading has got.
 */
package com.talnofen.vanillapp.view.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.mlkit_common.u5_2
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.api.Status
import com.talnofen.vanillapp.model.follow.FollowListResponse
import com.talnofen.vanillapp.model.user.User
import com.talnofen.vanillapp.util.AppPreferences
import com.talnofen.vanillapp.viewmodel.FollowListViewModel
import ui.adapter.FollowListAdapter

/**
 * The followers or followings of a user, opened with the extras "list_user_id" and "case"
 * ("followers" or "followings"). Pages are loaded as the list is scrolled to its end.
 */
class FollowListActivity : ActivityBase1(1) {

    companion object {
        const val REQUEST_CODE = 302
    }

    private val viewModel: FollowListViewModel by viewModels()

    @JvmField
    var currentUserId = 0
    @JvmField
    var listUserId = 0
    @JvmField
    var listCase: String = "followers"

    val pageSize = 20
    /**
     * Set only when a page succeeds, so after a failed page 3 it still reads 2.
     */
    var currentPage = 1
    /**
     * True from the moment a request starts until a success or an error arrives; other statuses
     * leave it set.
     */
    var isLoading = false

    private val users = ArrayList<User>()
    private lateinit var adapter: FollowListAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var noResultTextView: TextView
    private lateinit var progressBar: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_follow_list)
        currentUserId = AppPreferences.getUserId(this)
        listUserId = intent.getIntExtra("list_user_id", 0)
        // Any case other than "followings", including a missing extra, is treated as the followers
        // list for both the title and the request.
        listCase = intent.getStringExtra("case") ?: "followers"

        findViewById<TextView>(R.id.followListTitleTextView)!!.setText(
            if (listCase == "followings") R.string.followings else R.string.followers
        )
        findViewById<ImageButton>(R.id.backImageButton)!!.setOnClickListener(RetryClickListener(this, 0))
        noResultTextView = findViewById<TextView>(R.id.noResultTextView)!!
        progressBar = findViewById<ProgressBar>(R.id.loadingProgressBar)!!
        recyclerView = findViewById<RecyclerView>(R.id.followListRecyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = FollowListAdapter(this, users, ActivityHolder2(this))
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(TaggedObjectHolder(this, 0))
        loadPage(1)
    }

    /** Requests one page; page 1 replaces the list, later pages are appended. */
    fun loadPage(page: Int) {
        isLoading = true
        progressBar.visibility = View.VISIBLE
        // Statuses other than success and error fall into the empty branch, so the progress bar
        // keeps showing until a final result comes.
        viewModel.list(listCase, listUserId, page, pageSize).observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    isLoading = false
                    progressBar.visibility = View.GONE
                    // A missing or differently typed response counts as an empty page, so an empty
                    // page 1 clears the list and shows the no-result text.
                    val data = (resource.data as? FollowListResponse)?.data ?: emptyList()
                    // Page 1 replaces the list and later pages append: loading page 2 after a
                    // first page of 20 users leaves 40 in the list.
                    if (page == 1) {
                        users.clear()
                    }
                    currentPage = page
                    users.addAll(data)
                    adapter.notifyDataSetChanged()
                    noResultTextView.visibility = if (users.isEmpty()) View.VISIBLE else View.GONE
                }
                Status.ERROR -> {
                    isLoading = false
                    progressBar.visibility = View.GONE
                    u5_2.n(this)
                }
                else -> {}
            }
        }
    }
}
