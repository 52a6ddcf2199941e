/*
 * Handles each status update of a create-follow-request call. On an error, the HTTP code (409, 403
 * or 404) and the server error code choose a string resource, a FollowRequestDialog or the generic
 * u5_2.n path. LOADING does nothing. A success with data records the pending request, clears
 * isFollowing, refreshes the follow button and connects the socket unless the activity is paused.
 */
package com.talnofen.vanillapp.view.activity

import app.network.Resource
import com.talnofen.vanillapp.api.Status
import com.google.android.gms.internal.mlkit_common.u5_2
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.model.follow.CreateFollowRequestResponse
import dialog.FollowRequestDialog

internal class CreateFollowRequestCallback(private val activity: UserProfileActivity)
  : (Resource<CreateFollowRequestResponse>) -> Unit {

  override fun invoke(resource: Resource<CreateFollowRequestResponse>) {
    when (resource.status) {
      Status.ERROR -> {
        activity.setFollowLoading(true)
        val httpCode = resource.httpCode
        if (httpCode != null && httpCode == 409) {
          u5_2.l(activity, R.string.follow_request_already_exists)
        } else if (httpCode != null && httpCode == 403) {
          val errorCode = resource.error?.errorCode
          if (errorCode == "00016") {
            u5_2.l(activity, R.string.no_connection_with_user_anymore)
          } else if (errorCode == "00021") {
            // Only error code "00021" opens the dialog; other 403 codes get a string or the
            // generic path.
            FollowRequestDialog(activity).show()
          } else {
            u5_2.n(activity)
          }
        } else if (httpCode != null && httpCode == 404) {
          val errorCode = resource.error?.errorCode
          if (errorCode == "00003") {
            u5_2.l(activity, R.string.user_account_not_found)
          } else {
            u5_2.n(activity)
          }
        } else {
          // This branch is also reached when httpCode is null.
          u5_2.n(activity)
        }
      }
      Status.LOADING -> {
      }
      Status.SUCCESS -> {
        // A success with null data changes nothing.
        if (resource.data != null) {
          activity.followRequestSent = true
          activity.isFollowing = false
          activity.updateFollowButton()
          activity.setFollowLoading(true)
          if (!activity.isPaused) {
            activity.connectSocket()
          }
        }
      }
    }
  }
}
