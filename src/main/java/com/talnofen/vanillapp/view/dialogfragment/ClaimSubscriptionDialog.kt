/*
 * Shows a non-cancelable dialog that claims one purchase token through ClaimSubscriptionViewModel,
 * retries on failure, and then lets the user continue or skip. onViewCreated wires the buttons and
 * starts the first claim. Each failed result reaches retryClaimOrShowFailure, which schedules
 * another claim on the main-thread handler until the fifth failure. At that point it records the
 * token as not claimed and switches to the failure content. The companion flag isDialogShown is
 * set by showIfNotShown and onStart and cleared in onDestroyView, so showIfNotShown opens only one
 * of these dialogs at a time.
 */
package com.talnofen.vanillapp.view.dialogfragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.view.activity.BaseSubscriptionActivity
import com.talnofen.vanillapp.view.activity.DialogResultListener
import com.talnofen.vanillapp.view.activity.GooglePreviewClaimed
import com.talnofen.vanillapp.viewmodel.ClaimSubscriptionViewModel
import databinding.DialogClaimSubscriptionBinding

class ClaimSubscriptionDialog(
    val purchaseToken: String,
    val listener: DialogResultListener? //to notify whether plan is claimed successfully or not
) : HiltDialogFragment() {
    private var _binding: DialogClaimSubscriptionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * because _binding is null.
     */
    val binding get() = _binding!!
    private val viewModel: ClaimSubscriptionViewModel by viewModels()
    /**
     * Counts failed attempts for this dialog instance; it is only ever incremented.
     */
    private var retryCount = 0
    /**
     * Holds pending delayed retries; its queue is cleared in onStop and before each new retry.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogClaimSubscriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        isDialogShown = false
    }

    override fun onStart() {
        super.onStart()
        isDialogShown = true
        dialog?.let {
            it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onStop() {
        super.onStop()
        Log.d("CLAIM_SUB_DG", "onStop")
        // Dropping pending retries here keeps a delayed claim from starting after the dialog has
        // stopped.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            continueButton.setOnClickListener {
                dismiss()
                listener?.onClaimSubscriptionResult(true)
            }
            skipButton.setOnClickListener {
                dismiss()
                listener?.onClaimSubscriptionResult(false)
            }
        }
        claimUserSubscription(purchaseToken)
    }

    private fun claimUserSubscription(purchaseToken: String) {
        // Every attempt, retries included, switches back to the initial content.
        binding.successContent.visibility = View.GONE
        binding.failureContent.visibility = View.GONE
        binding.initialContent.visibility = View.VISIBLE

        // A result other than a claimed subscription counts as one failed attempt.
        viewModel.claimUserSubscription(purchaseToken).observe(this, Observer(ClaimUserSubscriptionCallback(this)))
    }

    fun retryClaimOrShowFailure() {
        retryCount++
        if (retryCount < 5) {
            // Clearing first keeps at most one retry pending.
            handler.removeCallbacksAndMessages(null)
            // Waits 5000 ms. Failures one to four each schedule a new attempt, so the first claim
            // plus four retries run before the failure content appears.
            handler.postDelayed({ claimUserSubscription(purchaseToken) }, 10 * 500)
        } else {
            // show failure after trying to claim subscription 5 times; the purchase is kept as
            // unclaimed, so the claim is offered again on the next resume.
            GooglePreviewClaimed.addNotClaimedSubscription(requireContext(), purchaseToken)
            binding.titleTV.text = getString(R.string.subscription_pending)
            binding.initialContent.visibility = View.GONE
            binding.successContent.visibility = View.GONE
            binding.failureContent.visibility = View.VISIBLE
        }
    }

    companion object {
        /** True while a claim dialog is on screen, so a second one is not stacked on it. */
        @JvmStatic
        var isDialogShown = false

        /**
         * Shows the claim dialog for the first unclaimed purchase token unless one is shown.
         * onCancel runs when the user skips the claim.
         */
        fun showIfNotShown(activity: BaseSubscriptionActivity, notClaimed: List<String>, onCancel: () -> Unit) {
            // An empty list shows nothing. Only the first token is claimed, and any others wait
            // for later calls.
            if (isDialogShown || notClaimed.isEmpty()) {
                return
            }
            // Set before show, so a second call arriving before onStart does not stack another
            // dialog.
            isDialogShown = true
            ClaimSubscriptionDialog(notClaimed.first(), object : DialogResultListener {
                override val activity: BaseSubscriptionActivity = activity

                override fun onClaimSubscriptionResult(isClaimed: Boolean) {
                    // A successful claim needs no action here; only a skip runs onCancel.
                    if (!isClaimed) {
                        onCancel()
                    }
                }
            }).show(activity.supportFragmentManager, "CLAIM_SUB_DG")
        }
    }
}
