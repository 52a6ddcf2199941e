/*
 * Handles each status update of a create-conversation-request call for UserProfileActivity. On an
 * error, the HTTP code and the server error code choose between a string message, the cooldown
 * dialog and the generic u5_2.n path, and loading is hidden afterwards. LOADING does nothing. A
 * success with data marks the request as sent, passes contentBinding.q to q5_2.a, hides the
 * keyboard, refreshes the conversation state and connects the socket when needed.
 */
package com.talnofen.vanillapp.view.activity

import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import app.network.Resource
import com.talnofen.vanillapp.api.Status
import com.google.android.gms.internal.mlkit_common.q5_2
import com.google.android.gms.internal.mlkit_common.u5_2
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.model.conversation.CreateConversationRequestResponse
import com.talnofen.vanillapp.view.dialogfragment.ConversationRequestCooldownDialog
import socket.SocketPayloadFactory

internal class CreateConversationRequestCallback(private val activity: UserProfileActivity)
  : (Resource<CreateConversationRequestResponse>) -> Unit {

  override fun invoke(resource: Resource<CreateConversationRequestResponse>) {
    when (resource.status) {
      Status.ERROR -> {
        val httpCode = resource.httpCode
        // A 409 (Conflict) is answered only with the conversation_request_already_exists string.
        if (httpCode != null && httpCode == 409) {
          u5_2.l(activity, R.string.conversation_request_already_exists)
        } else if (httpCode != null && httpCode == 403) {
          val errorCode = resource.error?.errorCode
          if (errorCode == "00020") {
            // show dialog that there is a cooldown period
            if (activity.supportFragmentManager.findFragmentByTag("CONV_REQ_COOLDOWN_DG") != null) {
              Log.w("UserProfileActivity", "Fragment is already added!")
            } else {

              if (activity.cooldownDialog == null) {
                activity.cooldownDialog = ConversationRequestCooldownDialog()
              }
              activity.cooldownDialog!!.show(
                  activity.supportFragmentManager,
                  "CONV_REQ_COOLDOWN_DG"
              )
            }
          } else {
            // Any other 403 error code, like any other or missing HTTP code, falls through to
            // u5_2.n.
            u5_2.n(activity)
          }
        } else {
          u5_2.n(activity)
        }

        // This runs after every error branch, so loading is cleared whichever message or dialog
        // was chosen.
        activity.hideLoading()
      }
      Status.LOADING -> {
      }
      Status.SUCCESS -> {
        // A success with null data leaves the activity unchanged.
        if (resource.data != null) {
          activity.conversationRequestSent = true
          q5_2.a(activity.contentBinding.q as RelativeLayout, 1f, 0f, 150, View.GONE)
          // hide the keyboard
          val editText = activity.contentBinding.l as EditText?
          if (editText != null) {
            val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Flag 0 hides the keyboard with no extra conditions.
            inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
          }
          activity.refreshConversationState()
          // The socket is connected only when it is not already connected and the activity is not
          // paused.
          if (!SocketPayloadFactory.isConnected(activity)) {
            if (!activity.isPaused) {
              activity.connectSocket()
            }
          }
        }
      }
    }
  }
}
