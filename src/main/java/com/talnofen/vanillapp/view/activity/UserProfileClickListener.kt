/*
 * Maps each tap on the user profile screen to one action, chosen by the caseId fixed at
 * construction, so each control gets its own listener instance. Every action reads from the shared
 * UserProfileActivity (userId, isBlocked, isFollowing, its bindings) and then opens another
 * activity, changes views or starts a request. Follow and conversation requests go through
 * profileViewModel, and their LiveData results reach activity methods through FunctionObserver.
 * Accept, decline, cancel, remove-follower and mute calls go straight to the presenter's API with
 * a UserProfileRequestCallback.
 */
package com.talnofen.vanillapp.view.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.gms.internal.firebase_auth_api.mb_2
import com.google.android.material.button.MaterialButton
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.model.ContextMenuItem
import com.talnofen.vanillapp.util.CommonUtils
import com.talnofen.vanillapp.util.AppPreferences
import presenter.UserProfileRequestCallback
import java.util.ArrayList
import com.talnofen.vanillapp.model.BaseResponse
import com.talnofen.vanillapp.model.follow.ApproveFollowRequestResponse
import retrofit2.Callback

// Handles the profile screen's click actions; caseId selects which one.
class UserProfileClickListener(
    val profileActivity: UserProfileActivity,
    val caseId: Int,
) : View.OnClickListener {

    /**
     * The clicked view v is never read and only caseId decides the action, so the listener behaves
     * the same on whatever view it is attached to. The suppression covers casting
     * UserProfileRequestCallback to the typed Retrofit callbacks below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        when (caseId) {
            0 -> {
                UserProfileActivity.startTranslation(profileActivity, false)
            }

            // If aboutTranslatable or its original is null, showAbout still runs, with an empty
            // string.
            1 -> profileActivity.showAbout(profileActivity.aboutTranslatable?.original ?: "", true)
            2 -> profileActivity.onBackPressed()
            3 -> {
                // Cases 3 and 14 open the same FollowListActivity and differ only in the "case"
                // extra: followings here, followers there.
                val targetUserId = profileActivity.userId
                val intent = Intent(profileActivity, FollowListActivity::class.java)
                intent.putExtra("list_user_id", targetUserId)
                intent.putExtra("case", "followings")
                profileActivity.startActivity(intent)
            }
            // Two separate caseIds share this refresh path.
            4, 5 -> profileActivity.refreshProfile()
            6 -> (profileActivity.contentBinding.A as ScrollView).scrollTo(0, 0)
            7 -> {
                // On a blocked profile this button does nothing, and the return comes before any
                // follow state is checked.
                if (profileActivity.isBlocked) return

                // isFollowing is checked before isRequestPending, so if both are true the unfollow
                // confirmation wins. ProfileActionRunnable with code 3 runs only if the user
                // confirms.
                if (profileActivity.isFollowing) {
                    CommonUtils.showConfirmDialog(
                        profileActivity,
                        profileActivity.getString(R.string.are_you_sure),
                        profileActivity.getString(R.string.are_you_sure_unfollow),
                        ProfileActionRunnable(profileActivity, 3)
                    )
                } else if (profileActivity.isRequestPending) {
                    profileActivity.setLoading(false)
                    // If presenter is null the tap does nothing, and the same holds for
                    // cases 15, 16, 17 and the default mute.
                    profileActivity.presenter?.let { tracker ->
                        val targetUserId = profileActivity.userId
                        // The token and the signed-in user's id are read from AppPreferences with
                        // the presenter's context, not the activity. targetUserId is the user
                        // whose profile is shown.
                        val token = AppPreferences.getToken(tracker.context as Context)
                        val currentUserId = AppPreferences.getUserId(tracker.context as Context)
                        // The last UserProfileRequestCallback argument differs per call: 2 cancel,
                        // 1 accept, 4 decline, 5 (reload) remove follower and mute.
                        tracker.getApi().cancelFollowRequest(token, currentUserId, targetUserId)
                            .enqueue(UserProfileRequestCallback(tracker, targetUserId, 2) as Callback<BaseResponse>)
                    }
                } else {
                    // When the user is neither followed nor pending, a new follow request is
                    // created. Its LiveData result is observed with the activity as lifecycle
                    // owner and passed to createFollowRequest.
                    profileActivity.setLoading(false)
                    profileActivity.profileViewModel.createFollowRequest(profileActivity.userId)
                        .observe(profileActivity, FunctionObserver(7, profileActivity::createFollowRequest))
                }
            }
            8 -> {
                val intent = Intent(profileActivity, UserConversationActivity::class.java).apply {
                    // userId is sent as a string. The username and photo URL extras are left out
                    // when null or empty rather than sent blank.
                    putExtra("receiver_user_id", profileActivity.userId.toString())
                    if (!profileActivity.username.isNullOrEmpty())
                        putExtra("receiver_username", profileActivity.username)
                    if (!profileActivity.profilePhotoUrl.isNullOrEmpty())
                        putExtra("receiver_profile_photo_url", profileActivity.profilePhotoUrl)
                }
                profileActivity.startActivity(intent)
            }
            9 -> {
                val resources = profileActivity.resources
                val popUpMenuItemList: MutableList<ContextMenuItem> = ArrayList()
                // The report item is built first but added last, so the menu always holds two
                // entries: block or unblock on top, then report.
                val reportItem = ContextMenuItem(
                    0,
                    resources.getString(R.string.report),
                    2,
                    ReportUserRunnable(
                        profileActivity.userId,
                        profileActivity,
                        resources,
                        profileActivity.username
                    )
                )

                // For a blocked user the unblock item runs ProfileRequestRunnable directly.
                // Blocking goes through BlockUserConfirmRunnable instead.
                if (profileActivity.isBlocked)
                    popUpMenuItemList.add(ContextMenuItem(
                        0,
                        resources.getString(R.string.unblock_user),
                        1,
                        ProfileRequestRunnable(profileActivity, profileActivity.userId, 0)
                    ))
                else
                    popUpMenuItemList.add(ContextMenuItem(
                        0,
                        resources.getString(R.string.block_user),
                        1,
                        BlockUserConfirmRunnable(
                            profileActivity,
                            resources,
                            profileActivity.username,
                            profileActivity,
                            profileActivity.userId
                        )
                    ))
                popUpMenuItemList.add(reportItem)
                CommonUtils.showContextMenu(profileActivity, popUpMenuItemList, null)
            }
            10 -> {
                val intent = Intent(profileActivity, EditUserActivity::class.java)
                profileActivity.startActivity(intent)
            }
            11 -> {
                // This runs only when isSendRequestVisible is false and that view is not yet
                // visible, so a repeated tap does not refocus or reopen the keyboard.
                if (!profileActivity.isSendRequestVisible && (profileActivity.contentBinding.q as RelativeLayout).visibility != View.VISIBLE) {
                    (profileActivity.contentBinding.q as RelativeLayout).visibility = View.VISIBLE
                    (profileActivity.contentBinding.l as EditText).requestFocus()
                    (profileActivity.contentBinding.l as EditText).apply {
                        // The field is focused just before, which gives showSoftInput its target.
                        // SHOW_IMPLICIT asks for the keyboard without forcing it.
                        val imm = profileActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
                    }
                }
            }
            12 -> {
                // Strips spaces and control characters from both ends
                val message = (profileActivity.contentBinding.l as EditText).text.toString().trim { it <= ' ' }
                // For example, "  hi\n" trims to "hi" and is sent, while a message of only spaces
                // trims to empty and the tap does nothing. The three views are disabled before the
                // request starts, so they stop taking input while it runs.
                if (message.isNotEmpty()) {
                    (profileActivity.contentBinding.t as RelativeLayout).isEnabled = false
                    (profileActivity.contentBinding.l as EditText).isEnabled = false
                    (profileActivity.contentBinding.p as MaterialButton).isEnabled = false
                    profileActivity.profileViewModel.createConversationRequest(profileActivity.userId, message)
                        .observe(profileActivity, FunctionObserver(7, profileActivity::createConversationRequest))
                }
            }
            13 -> {
                // The root layout and the retry layout are each passed to mb_2.d before the dialog
                // shows and retry runs. If loadingDialog is null, retry still happens, just
                // without a dialog.
                val rootLayout = profileActivity.binding.root as CoordinatorLayout
                mb_2.d(rootLayout)
                val retryLayout = profileActivity.retryBinding.retryView as RelativeLayout
                mb_2.d(retryLayout)
                profileActivity.loadingDialog?.show()
                profileActivity.retry()
            }
            14 -> {
                val targetUserId = profileActivity.userId
                val intent = Intent(profileActivity, FollowListActivity::class.java)
                intent.putExtra("list_user_id", targetUserId)
                intent.putExtra("case", "followers")
                profileActivity.startActivity(intent)
            }
            15 -> {
                profileActivity.presenter?.let { tracker ->
                    val targetUserId = profileActivity.userId
                    val token = AppPreferences.getToken(tracker.context as Context)
                    val currentUserId = AppPreferences.getUserId(tracker.context as Context)
                    // Accepting expects an ApproveFollowRequestResponse callback, while the other
                    // presenter calls here expect BaseResponse.
                    tracker.getApi().acceptFollowRequest(token, currentUserId, targetUserId)
                        .enqueue(UserProfileRequestCallback(tracker, targetUserId, 1) as Callback<ApproveFollowRequestResponse>)
                }
            }
            16 -> {
                profileActivity.presenter?.let { tracker ->
                    val targetUserId = profileActivity.userId
                    val token = AppPreferences.getToken(tracker.context as Context)
                    val currentUserId = AppPreferences.getUserId(tracker.context as Context)
                    tracker.getApi().declineFollowRequest(token, currentUserId, targetUserId)
                        .enqueue(UserProfileRequestCallback(tracker, targetUserId, 4) as Callback<BaseResponse>)
                }
            }
            17 -> {
                profileActivity.presenter?.let { tracker ->
                    val targetUserId = profileActivity.userId
                    val token = AppPreferences.getToken(tracker.context as Context)
                    val currentUserId = AppPreferences.getUserId(tracker.context as Context)
                    tracker.getApi().removeFollower(token, currentUserId, targetUserId)
                        .enqueue(UserProfileRequestCallback(tracker, targetUserId, 5) as Callback<BaseResponse>)
                }
            }
            else -> {
                // Every caseId not listed above, negatives and values over 17 included, lands here
                // and mutes the profile's user.
                profileActivity.presenter?.let { tracker ->
                    val targetUserId = profileActivity.userId
                    val token = AppPreferences.getToken(tracker.context as Context)
                    val currentUserId = AppPreferences.getUserId(tracker.context as Context)
                    tracker.getApi().muteUser(token, currentUserId, targetUserId)
                        .enqueue(UserProfileRequestCallback(tracker, targetUserId, 5) as Callback<BaseResponse>)
                }
            }
        }
    }
}
