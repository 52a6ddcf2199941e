/*
 * Shows a cooldown dialog with a time-left label and a subscription offer. While the dialog is
 * resumed, a main-thread handler runs the cooldown timer runnable, and pausing clears it, so the
 * timer only ticks while the dialog is visible. The binding lives from view creation to view
 * destruction, and dismissing reports back through the optional listener.
 */
package com.talnofen.vanillapp.view.dialogfragment

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.viewmodel.ConversationRequestCooldownViewModel
import app.clicks.ClickDispatcher
import databinding.ProposeSubscriptionLayoutBinding
import binding.DialogConversationRequestCooldownBinding

class ConversationRequestCooldownDialog() : SwitchingHiltDialogFragment(0) {

    @JvmField
    var binding: DialogConversationRequestCooldownBinding? = null
    val viewModel: ConversationRequestCooldownViewModel by viewModels()
    var listener: StoryRequestListener? = null
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    /**
     * A listener passed here is lost on recreation, because the framework rebuilds the fragment
     * through the no-argument constructor.
     */
    constructor(listener: StoryRequestListener?) : this() {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CustomDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_conversation_request_cooldown_layout, container, false)
        val i = R.id.proposeSubscriptionLayout
        // Binds the views by hand, and a missing child throws with the resource name of its id.
        val proposeSubscriptionLayout = ViewBindings.findChildViewById<View>(view, R.id.proposeSubscriptionLayout)
        if (proposeSubscriptionLayout != null) {
            val proposeSubscriptionBinding = ProposeSubscriptionLayoutBinding.bind(proposeSubscriptionLayout)
            val i2 = R.id.timeLeftTextView
            val timeLeftTextView = ViewBindings.findChildViewById<TextView>(view, R.id.timeLeftTextView)
            if (timeLeftTextView != null) {
                // The root must be a LinearLayout, or the cast throws.
                this.binding = DialogConversationRequestCooldownBinding(view as LinearLayout, proposeSubscriptionBinding, timeLeftTextView!!)
                val layout = binding!!.root
                return layout
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(i2))
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(i))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not held, which means binding!! throws after this
        // point.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Passing null removes every pending callback and message, so the timer stops until
        // onResume posts it again.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // The story behind the dialog stays paused while the dialog shows.
        // A zero delay runs the first tick on the next main-loop pass, not inline.
        handler.postDelayed(CooldownTimerRunnable(this), 0)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // Makes the window full width with its height wrapping the content. This is done in
            // onStart because the dialog window exists by then.
            it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A restored dialog dismisses itself, since the listener set through the constructor is
        // gone.
        if (savedInstanceState != null) {
            dismiss()
        }
        binding!!.proposeSubscriptionLayout.root.setOnClickListener(ClickDispatcher(this, 15))
        viewModel.retrieve().observe(this, Observer {

        })
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dismissing resumes the story behind the dialog.
        listener?.onRequestResult(true)
    }
}
