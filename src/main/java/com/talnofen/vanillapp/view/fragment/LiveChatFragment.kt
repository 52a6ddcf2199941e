/*
 * Runs a live chat screen. It loads messages through ChatHolder's API, listens on a socket for
 * "new live chat message" events, and shows a validation notice when typed text contains a
 * forbidden term. onCreateView builds the binding. onViewCreated sets up the refresh layout, list,
 * socket, send button and text watcher. onDestroyView tears the socket and adapter down before
 * dropping the binding. The flags needsReload, wasStoppedWhileLoading, isPaused and isLoading are
 * shared between the lifecycle methods and loadLiveChatMessages. onResume also posts EventBus
 * events that reset the unread count to zero.
 */
package com.talnofen.vanillapp.view.fragment

import ui.adapter.LiveChatAdapter
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.text.Editable
import android.text.TextWatcher
import androidx.compose.ui.node.r0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.chat.ChatHolder
import app.chat.ChatTarget
import app.chat.LiveChatCallback
import app.clicks.ClickDispatcher
import com.github.ybq.android.spinkit.SpinKitView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.firebase_auth_api.ma_2
import com.google.android.gms.internal.firebase_auth_api.mb_2
import com.google.android.material.button.MaterialButton
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.model.MessageEvent
import com.talnofen.vanillapp.model.livechat.LiveChatMessagesResponse
import com.talnofen.vanillapp.util.AppPreferences
import com.talnofen.vanillapp.webrtc.SocketEventListener
import event.NewNotificationEvent
import io.socket.client.Socket
import loading.LoadingProgressBarBinding
import app.events.AppHelper
import org.greenrobot.eventbus.EventBus
import java.util.Locale

/**
 * Passed as the ChatTarget when ChatHolder is built in onViewCreated.
 */
class LiveChatFragment : HiltBaseFragment(2), ChatTarget {
    /**
     * Non-null only between onCreateView and onDestroyView; the text watcher checks it for null,
     * but other reads use `!!`.
     */
    @JvmField var binding: r0_2? = null
    /**
     * Replaced with a fresh empty ArrayList each time the view is created.
     */
    @JvmField var messages: List<Int>? = null
    @JvmField var chatListener: LiveChatAdapter? = null
    @JvmField var liveChatApi: ChatHolder? = null
    /**
     * Cleared in onViewCreated; together with wasStoppedWhileLoading it decides whether onResume
     * loads.
     */
    @JvmField var needsReload = false
    @JvmField var wasStoppedWhileLoading = false
    @JvmField var isPaused = false
    /**
     * While true, every loadLiveChatMessages call returns early, so it must be cleared before
     * another load can send a request.
     */
    @JvmField var isLoading = false
    /**
     * Reset to 0 on every resume, before the notification event is posted.
     */
    @JvmField var unreadMessageCount = 0
    /**
     * Created and connected in onViewCreated, disconnected in onDestroyView.
     */
    @JvmField var socket: Socket? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v: View = inflater.inflate(R.layout.fragment_live_chat, container, false)
        // Look up each required child view; the id of the first missing one is reported
        var missingId = R.id.liveChatRecyclerView
        val liveChatRecyclerView = ViewBindings.findChildViewById<View>(v, R.id.liveChatRecyclerView) as RecyclerView?
        if (liveChatRecyclerView != null) {
            missingId = R.id.liveChatSwipeRefreshLayout
            val liveChatSwipeRefreshLayout = ViewBindings.findChildViewById<View>(v, R.id.liveChatSwipeRefreshLayout) as SwipeRefreshLayout?
            if (liveChatSwipeRefreshLayout != null) {
                missingId = R.id.loadingProgressBar
                val loadingProgressBar: View? = ViewBindings.findChildViewById<View>(v, R.id.loadingProgressBar)
                if (loadingProgressBar != null) {
                    val loadingBinding = LoadingProgressBarBinding(loadingProgressBar as SpinKitView)
                    missingId = R.id.messageEditText
                    val messageEditText = ViewBindings.findChildViewById<View>(v, R.id.messageEditText) as EditText?
                    if (messageEditText != null) {
                        missingId = R.id.messageValidationLayout
                        val messageValidationLayout = ViewBindings.findChildViewById<View>(v, R.id.messageValidationLayout) as RelativeLayout?
                        if (messageValidationLayout != null) {
                            missingId = R.id.messageValidationTextView
                            val messageValidationTextView = ViewBindings.findChildViewById<View>(v, R.id.messageValidationTextView) as TextView?
                            if (messageValidationTextView != null) {
                                missingId = R.id.sendMessageButton
                                val sendMessageButton = ViewBindings.findChildViewById<View>(v, R.id.sendMessageButton) as MaterialButton?
                                if (sendMessageButton != null) {
                                    missingId = R.id.textMessageParentLayout
                                    val textMessageParentLayout =
                                        ViewBindings.findChildViewById<View>(v, R.id.textMessageParentLayout) as RelativeLayout?
                                    if (textMessageParentLayout != null) {
                                        val newBinding = r0_2(
                                            v as RelativeLayout, liveChatRecyclerView, liveChatSwipeRefreshLayout,
                                            loadingBinding, messageEditText, messageValidationLayout,
                                            messageValidationTextView, sendMessageButton, textMessageParentLayout, 9
                                        )
                                        binding = newBinding
                                        return newBinding.W as RelativeLayout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = v.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Detaching newMessageListener means the old socket can no longer call into this fragment
        // once its binding is gone; the next onViewCreated makes a new socket.
        socket?.disconnect()

        socket?.off("new live chat message", newMessageListener)

        // Clearing the adapter before super.onDestroyView detaches it from the RecyclerView that
        // is being destroyed.
        if (binding!!.X as RecyclerView? != null) {
            (binding!!.X as RecyclerView).adapter = null
        }
        super.onDestroyView()
        // Nulled after super so nothing reaches the destroyed views through the binding.
        binding = null
    }

    override fun onPause() {
        isPaused = true
        // Hides the keyboard for whichever view has focus, using that view's window token; with
        // nothing focused, nothing is hidden.
        val activity: Activity = requireActivity()
        val v: View? = activity.currentFocus
        if (v != null) {
            val imm: InputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
        super.onPause()
    }

    override fun onResume() {
        isPaused = false
        // Needs needsReload false, or a stop while it was true. For example, false loads, true
        // with a stop loads, and true without a stop skips. Passing false skips the offline check.
        if (!needsReload || wasStoppedWhileLoading) {
            loadLiveChatMessages(false)
        }
        // Tells listeners to notify tabs, then posts NewNotificationEvent with the count already
        // reset, so subscribers receive zero unread messages.
        val event = MessageEvent(0)
        event.isNotifyTabs = true
        event.isOptionalBool = false
        EventBus.getDefault().post(event)
        unreadMessageCount = 0
        val event2: Any = NewNotificationEvent(-1, unreadMessageCount)
        EventBus.getDefault().post(event2)
        super.onResume()
    }

    override fun onStop() {
        // Set only when needsReload is true at stop time, which lets the next onResume load even
        // though needsReload is true.
        if (needsReload) wasStoppedWhileLoading = true
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reset on each view creation, so a recreated view starts with an empty list and
        // needsReload false.
        messages = ArrayList()
        needsReload = false
        (binding!!.Y as SwipeRefreshLayout).setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimary
            )
        )
        (binding!!.Y as SwipeRefreshLayout).setOnRefreshListener { loadLiveChatMessages(true) }
        (binding!!.X as RecyclerView).setItemAnimator(androidx.recyclerview.widget.DefaultItemAnimator())
        (binding!!.X as RecyclerView).setLayoutManager(LinearLayoutManager(context))

        // The socket uses the saved token and is connected before the listener is attached;
        // onDestroyView does the reverse.
        val token = AppPreferences.getToken(requireContext())
        socket = AppHelper.createSocket(token)
        socket?.connect()

        socket?.on("new live chat message", newMessageListener)

        (binding!!.d0 as MaterialButton).setOnClickListener(ClickDispatcher(this, 19))
        // Built after the socket, with this fragment as its target; loadLiveChatMessages calls its
        // API.
        liveChatApi = ChatHolder(requireContext(), this)
        // A forbidden term in the typed text shows the validation notice naming it; otherwise the
        // notice is hidden.
        (binding!!.a0 as EditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // Text is lowercased with the default locale before matching, so typing "Foo" is
            // checked as "foo".
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val term = AppHelper.findMatchingTerm(s.toString().lowercase(Locale.getDefault()))
                // Returns when the view is already gone and binding is null.
                val validationLayout = binding?.b0 as RelativeLayout? ?: return
                if (term != null) {
                    (binding!!.c0 as TextView).text = getString(R.string.error_string_contains, term)
                    validationLayout.visibility = View.VISIBLE
                } else {
                    mb_2.d(validationLayout)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * One listener instance is kept so the same object goes to on() and off(); socket.io removes a
     * listener only when the same instance is passed. The property is set at construction, before
     * any lifecycle method uses it.
     */
    private val newMessageListener = SocketEventListener(this, 8)

    /**
     * Swipe refresh passes true and onResume passes false. Only with true does the ma_2.o check
     * run, and only with true does a failed check show a toast.
     */
    fun loadLiveChatMessages(showOfflineError: Boolean) {
        // stop multiple concurrent loading requests
        if (isLoading) {
            (binding!!.Y as SwipeRefreshLayout).setRefreshing(false)
            // Returning also stops a spinner that a swipe started while a request was pending.
            return
        }

        // When showOfflineError is true and ma_2.o returns false, the spinner stops, a
        // no_connection toast shows, and isLoading stays false, so a later call can still load.
        if (showOfflineError && !ma_2.o(requireContext().applicationContext)) {
            (binding!!.Y as SwipeRefreshLayout).setRefreshing(false)
            Toast.makeText(context, getString(R.string.no_connection), Toast.LENGTH_SHORT).show()
            return
        } else isLoading = true

        Log.d("ImportantRequest", "getLiveChatMessages")
        // The request sends the stored token, user id, latitude and longitude, read through
        // api.context, and LiveChatCallback receives the response.
        liveChatApi?.let { api ->
            api.getApi().getLiveChatMessages(
                AppPreferences.getToken(api.context as Context),
                AppPreferences.getUserId(api.context as Context),
                AppPreferences.getUserLatitude(api.context as Context),
                AppPreferences.getUserLongitude(api.context as Context)
            ).enqueue(LiveChatCallback(api, 1) as retrofit2.Callback<LiveChatMessagesResponse>)
        }
    }


    companion object {
        const val DEFAULT_OFFSET: Int = 0
    }
}
