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
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.view.activity.DialogResultListener
import com.talnofen.vanillapp.viewmodel.ClaimSubscriptionViewModel
import databinding.DialogClaimSubscriptionBinding

class ClaimSubscriptionDialog(
    private val purchaseToken: String,
    private val listener: DialogResultListener? //to notify whether plan is claimed successfully or not
) : HiltDialogFragment() {
    private var _binding: DialogClaimSubscriptionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; throws outside that window.
     */
    private val binding get() = _binding!!
    private val viewModel: ClaimSubscriptionViewModel by viewModels()
    private var retryCount = 0
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog)
        // Back press and outside touches can't close it, so the user must pick continue or skip.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogClaimSubscriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // Full width, height fitted to content; done in onStart, once the dialog window
            // exists.
            it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onStop() {
        super.onStop()
        Log.d("CLAIM_SUB_DG", "onStop")
        // Drops any pending retry so no claim starts after the dialog stops.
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
        binding.successContent.visibility = View.GONE
        binding.failureContent.visibility = View.GONE
        binding.initialContent.visibility = View.VISIBLE

        // A null or false result counts as one failed attempt.
        viewModel.claimUserSubscription(purchaseToken).observe(this) { isClaimed ->
            if (isClaimed == true) {
                binding.initialContent.visibility = View.GONE
                binding.successContent.visibility = View.VISIBLE
            } else {
                retryCount++
                retryClaimOrShowFailure()
            }
        }
    }

    private fun retryClaimOrShowFailure() {
        // At most 5 attempts: the first plus 4 retries, each 10 * 500 = 5000 ms after the last
        // failure.
        if (retryCount < 5) {
            // Clears earlier posts so only one retry is pending at a time.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({ claimUserSubscription(purchaseToken) }, 10 * 500)
        } else {
            // show failure after trying to claim subscription 5 times
            binding.titleTV.text = getString(R.string.subscription_pending)
            binding.initialContent.visibility = View.GONE
            binding.successContent.visibility = View.GONE
            binding.failureContent.visibility = View.VISIBLE
        }
    }
}
