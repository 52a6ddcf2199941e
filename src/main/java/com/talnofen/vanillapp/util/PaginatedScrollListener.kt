/*
 * Drives paging and floating-button visibility for RecyclerViews whose owning screen is chosen by
 * a numeric tag. Each onScrolled call casts the listener to TaggedObjectHolder and uses tag to
 * decide which screen type value is. It then asks that screen for its next page when the list has
 * reached its end and the screen is not already loading. A shared hide/show state machine follows:
 * scrollDistance sums dy in the direction that would flip fabVisible, and passing 25 either way
 * shrinks or extends the owner's button, resets the sum and flips the flag. Both fields belong to
 * one listener instance, so sharing an instance between lists would mix their scroll state.
 */
package com.talnofen.vanillapp.util

import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.talnofen.vanillapp.view.activity.FollowListActivity
import com.talnofen.vanillapp.view.activity.TaggedObjectHolder
import com.talnofen.vanillapp.view.activity.UserConversationActivity
import com.talnofen.vanillapp.view.dialogfragment.UserPhotoCommentsDialog
import com.talnofen.vanillapp.view.dialogfragment.UserPostCommentsDialog
import com.talnofen.vanillapp.view.dialogfragment.UserPostsDialog
import com.talnofen.vanillapp.view.fragment.ConversationsFragment
import com.talnofen.vanillapp.view.fragment.FeedActionRunnable
import com.talnofen.vanillapp.view.fragment.FeedFragment
import com.talnofen.vanillapp.view.fragment.NearbyUsersFragment
import loadingmore.LoadingMoreContentBinding

/**
 * Concrete subclasses must also implement TaggedObjectHolder, because onScrolled casts this to it
 * and would throw ClassCastException otherwise. Their tag must also match the real type of value,
 * or the cast in the chosen branch throws.
 */
abstract class PaginatedScrollListener : RecyclerView.OnScrollListener() {

    /**
     * Holds the dy accumulated since the last toggle, counted only while scrolling in the
     * direction that would flip fabVisible, and reset to 0 on each toggle. Movement in the other
     * direction is ignored rather than subtracted, so partial progress survives a reversal.
     */
    var scrollDistance = 0
    /**
     * Tracks whether the owner's button is treated as shown; it starts true, so the first toggle
     * is a hide after scrolling down past 25.
     */
    var fabVisible = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        // The with block makes tag and value readable unqualified; each branch casts value to the
        // screen type that tag selects.
        with(this as TaggedObjectHolder) {
            val layoutManager = recyclerView.layoutManager
            // Tag picks both the owner type and the trigger: tag 1 pages at the top of the list
            // and every other tag at the bottom. Any tag outside 0 to 6 falls to the else branch
            // and is cast to NearbyUsersFragment.
            when (tag) {
                1 -> {
                    // This is the only branch that catches exceptions: a failed cast or load is
                    // printed and scrolling carries on.
                    try{
                        val activity = value as UserConversationActivity
                        // The fixed floor of 19 items keeps a short first page of messages from
                        // triggering paging.
                        if (!activity.isLoading && activity.messageAdapter != null && activity.messageAdapter!!.itemCount >= 19) {
                            // Uses the activity's own layoutManager; if it is null, the safe call
                            // yields null, which never equals 0, so nothing loads. Position 0
                            // means the first item is on screen, so this branch pages at the top
                            // of the list.
                            if (activity.layoutManager?.findFirstVisibleItemPosition() == 0) {
                                Log.d("UserConversation", "Scrolled messages")
                                activity.loadMessages(false)
                            }
                        }
                    }catch (e: Exception){
                        e.printStackTrace()
                    }

                }

                3 -> {
                    val dialog = value as UserPostCommentsDialog
                    // hasNoMoreComments stops requests once the dialog has flagged the end, and
                    // isLoading stops a second request while one is marked as running.
                    if (!dialog.isLoading && !dialog.hasNoMoreComments && recyclerView.adapter != null) {
                        val adapter = recyclerView.adapter!!
                        // Paging waits until adapter.itemCount reaches pageSize - 1. With pageSize 20,
                        // adapter.itemCount must be at least 19.
                        if (adapter.itemCount >= dialog.pageSize - 1) {
                            // The cast needs a LinearLayoutManager or a subclass such as
                            // GridLayoutManager; any other layout manager throws here, and the
                            // same holds in every bottom-paging branch.
                            val lastVisibleItemPosition =
                                (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                            // Loads only when the last visible position is the last item. NO_POSITION is excluded
                            // so an empty or unlaid-out list never triggers a load.
                            if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == adapter.itemCount - 1) {
                                dialog.loadComments()
                            }
                        }
                    }
                }

                6 -> {
                    // An upward scroll with the first item visible shows the story row. isActive stops the
                    // animation from restarting on every onScrolled call.
                    if (dy < 0) {
                        val fragment = value as FeedFragment
                        // Example: scrolling up with first visible position 0 and isActive false
                        // fades f0 to alpha 1 at translationY 0 and sets isActive true. Later
                        // upward scrolls skip this until the hide branch below sets isActive back
                        // to false.
                        if (!fragment.isActive && (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0
                        ) {
                            fragment.binding!!.let {
                                (it.f0 as RelativeLayout).animate()
                                    .alpha(1f)
                                    .translationY(0f)
                                    .withStartAction(
                                        FeedActionRunnable(
                                            fragment, 4
                                        )
                                    )
                                    .start()
                                fragment.isActive = true
                            }
                        }
                    }

                    // Feed paging runs on every scroll in either direction, independently of the
                    // upward-scroll branch above.
                    val fragment = value as FeedFragment
                    if (fragment.canLoadMore && recyclerView.adapter != null) {
                        val adapter = recyclerView.adapter!!
                        // Example with pageSize 20: itemCount 20 passes 20 >= 19, and a last
                        // visible position of 19 equals itemCount - 1, so page currentPage + 1 is
                        // requested.
                        if (adapter.itemCount >= fragment.pageSize - 1 && !fragment.isLoading) {
                            val lastVisibleItemPosition =
                                (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                            if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == adapter.itemCount - 1) {
                                fragment.loadFeed(
                                    fragment.currentPage + 1, fragment.pageSize, false
                                )
                                // The loading footer a0 is made visible and faded toward alpha 1
                                // right after the request is issued; nothing in this listener
                                // hides it again.
                                fragment.binding!!.let {
                                    (it.a0 as LoadingMoreContentBinding).root.visibility =
                                        View.VISIBLE
                                    (it.a0 as LoadingMoreContentBinding).root.animate()
                                        .alpha(1f).setInterpolator(
                                            AccelerateInterpolator(1f)
                                        ).start()
                                }

                            }
                        }
                    }
                }

                5 -> {
                    val fragment = value as ConversationsFragment
                    if (fragment.canLoadMore && recyclerView.adapter != null) {
                        val adapter = recyclerView.adapter!!
                        if (adapter.itemCount >= fragment.pageSize - 1 && !fragment.isLoading) {
                            val lastVisibleItemPosition =
                                (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                            if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == adapter.itemCount - 1) {
                                // Mirrors the feed branch, with the same threshold and footer
                                // reveal; loadConversations takes an extra third argument, fixed
                                // at 0 here.
                                fragment.loadConversations(
                                    fragment.currentPage + 1, fragment.pageSize, 0, false
                                )
                                fragment.binding!!.let {
                                    (it.a0 as LoadingMoreContentBinding).root.visibility =
                                        View.VISIBLE
                                    (it.a0 as LoadingMoreContentBinding).root.animate()
                                        .alpha(1f).setInterpolator(
                                            AccelerateInterpolator(1f)
                                        ).start()
                                }

                            }
                        }
                    }
                }

                2 -> {
                    val dialog = value as UserPhotoCommentsDialog
                    // Uses allCommentsLoaded where the post comments branch uses
                    // hasNoMoreComments; either flag stops paging once it is set.
                    if (!dialog.isLoading && !dialog.allCommentsLoaded && recyclerView.adapter != null) {
                        val adapter = recyclerView.adapter!!
                        if (adapter.itemCount >= dialog.pageSize - 1) {
                            val lastVisibleItemPosition =
                                (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                            if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == adapter.itemCount - 1) {
                                dialog.loadComments()
                            }
                        }
                    }
                }

                4 -> {
                    val dialog = value as UserPostsDialog
                    if (!dialog.isLoading && recyclerView.adapter != null) {
                        val adapter = recyclerView.adapter!!
                        // Check if the user has scrolled to the bottom and there are more items to load
                        if (adapter.itemCount >= dialog.pageSize - 1) {
                            val lastVisibleItemPosition =
                                (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                            if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == adapter.itemCount - 1) {
                                // Sources are tried in order postId, userId, hashtag, and only the
                                // first non-null one is used. fetchPostById takes no page number,
                                // and if all three are null nothing loads.
                                if (dialog.postId != null) {
                                    dialog.fetchPostById()
                                } else if (dialog.userId != null) {
                                    dialog.fetchPosts(
                                        dialog.currentPage + 1, dialog.pageSize
                                    )
                                } else if (dialog.hashtag != null) {
                                    dialog.fetchPostsByHashtag(
                                        dialog.currentPage + 1,
                                        dialog.pageSize
                                    )
                                }
                            }
                        }
                    }
                }

                0 -> {
                    // The follow list pages by page number alone through loadPage, gated by
                    // isLoading plus the item-count and last-position checks.
                    val activity = value as FollowListActivity
                    if (recyclerView.adapter != null) {
                        val adapter = recyclerView.adapter!!
                        // Check if the user has scrolled to the bottom and there are more items to load
                        if (adapter.itemCount >= activity.pageSize - 1 && !activity.isLoading) {
                            val lastVisibleItemPosition =
                                (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                            if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == adapter.itemCount - 1) {
                                activity.loadPage(activity.currentPage + 1)
                            }
                        }
                    }
                }

                else -> {
                    val fragment = value as NearbyUsersFragment
                    // This fragment names its flags hasMore and loading; both must allow paging
                    // before loadUsers is called with the next page, pageSize and false.
                    if (fragment.hasMore && recyclerView.adapter != null) {
                        val adapter = recyclerView.adapter!!
                        // Check if the user has scrolled to the bottom and there are more items to load
                        if (adapter.itemCount >= fragment.pageSize - 1 && !fragment.loading) {
                            val lastVisibleItemPosition =
                                (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                            if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == adapter.itemCount - 1) {
                                fragment.loadUsers(fragment.currentPage + 1, fragment.pageSize, false)
                            }
                        }
                    }
                }
            }
            // The hide check runs before this call's dy is added, so the flip happens one call
            // after the sum passes 25. Example: while visible, dy of 10 three times gives 10, 20
            // and 30, and the fourth call sees 30 > 25 and hides.
            if (fabVisible && scrollDistance > 25) {
                // hide
                when (tag) {
                    // Conversations shrink their extended button rather than removing it, so
                    // extend() in the show branch can restore it.
                    5 -> {
                        val fragment = value as ConversationsFragment
                        fragment.binding!!.let {
                            (it.fab as ExtendedFloatingActionButton).shrink()
                        }
                    }

                    6 -> {
                        // The feed has no button here. Its story row f0 fades to alpha 0 while
                        // moving up by 200, and FeedActionRunnable runs when that animation ends.
                        val fragment = value as FeedFragment
                        if (fabVisible) {
                            // hide
                            fragment.binding!!.let {
                                (it.f0 as RelativeLayout).animate()
                                    .alpha(0f)
                                    .translationY(-200f)
                                    .withEndAction(
                                        FeedActionRunnable(
                                            fragment, 3
                                        )
                                    )
                                    .start()
                                // Setting isActive false lets the upward-scroll branch show
                                // the story row again.
                                fragment.isActive = false
                            }
                        }
                    }

                    // These tags have no button, but the reset and flag flip below still run, so
                    // the hysteresis keeps cycling for them.
                    0, 1, 2, 3, 4 -> {
                    }

                    else -> {
                        val fragment = value as NearbyUsersFragment
                        fragment.binding!!.let {
                            (it.c0 as ExtendedFloatingActionButton).shrink()
                        }
                    }

                }
                // Resetting here means each toggle needs a fresh 25 of travel in the opposite
                // direction.
                scrollDistance = 0
                fabVisible = false
            } else if (!fabVisible && scrollDistance < -25) {
                // show
                when (tag) {
                    // extend() undoes the shrink() from the hide branch for the conversations
                    // button.
                    5 -> {
                        val fragment = value as ConversationsFragment
                        fragment.binding!!.let {
                            (it.fab as ExtendedFloatingActionButton).extend()
                        }
                    }

                    // Tag 6 shows nothing here. Its story row returns only through the first-item-visible
                    // branch at the top.
                    0, 1, 2, 3, 4, 6 -> {
                        //ignore
                    }

                    else -> {
                        val fragment = value as NearbyUsersFragment
                        fragment.binding!!.let {
                            (it.c0 as ExtendedFloatingActionButton).extend()
                        }
                    }
                }
                scrollDistance = 0
                fabVisible = true
            }

            // Only movement toward the next toggle is summed: downward (positive dy) while shown
            // and upward (negative dy) while hidden. A dy of 0, or movement in the other
            // direction, leaves the sum unchanged.
            if (fabVisible && dy > 0 || !fabVisible && dy < 0) {
                scrollDistance += dy
            }
        }
    }
}
