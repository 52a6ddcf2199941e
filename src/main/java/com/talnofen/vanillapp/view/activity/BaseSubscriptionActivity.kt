/*
 * Connects to Google Play Billing when the activity is created and sends each non-null response
 * from the view model's subscription LiveData to a new PurchasesCallback. Between onStart and
 * onStop it relays ShowSubscriptionOffersEvent posts from the default EventBus into
 * ShowOffersTask. Each resume schedules one check on mainHandler two seconds later. That check
 * either shows the claim dialog for purchases that are not yet claimed or sets currentState and
 * hasPendingCheck and starts FetchPurchasesTask. Both tasks run in lifecycleScope, so they are
 * cancelled when the activity is destroyed.
 */
package com.talnofen.vanillapp.view.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.BaseActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.talnofen.vanillapp.viewmodel.SubscriptionViewModel
import com.talnofen.vanillapp.viewmodel.BillingResponseHandler
import com.talnofen.vanillapp.view.dialogfragment.ClaimSubscriptionDialog
import dialogs.DialogController
import event.ShowSubscriptionOffersEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

    abstract class BaseSubscriptionActivity : BaseActivity() {
        /** Named apart from the subclasses' own view models (such as UserConversationActivity.viewModel). */
        val subscriptionViewModel: SubscriptionViewModel by viewModels()

        var progressDialog: ClaimSubscriptionDialog? = null

        var hasPendingCheck = false  // 初期値を false に
        /**
         * currentState starts at IDLE_STATE (0), and the delayed resume check sets it to 1 before
         * fetching.
         */
        companion object {
            const val IDLE_STATE = 0
        }

        var billingDialog: DialogController? = null

        /**
         * The handler is bound to the main looper, so the delayed resume check always runs on the
         * UI thread.
         */
        val mainHandler = Handler(Looper.getMainLooper())

        /**
         * Unclaimed purchase bookkeeping: hasCompletedCycle is cleared when the claim dialog for
         * unclaimed purchases is cancelled, currentState is 1 while purchases are being fetched and
         * isSubscribed is set once a claim succeeds.
         */
        var hasCompletedCycle = false
        var currentState = IDLE_STATE
        var isSubscribed = false

        /** Receives ShowSubscriptionOffersEvent for this activity while it is started. */
        val offersSubscriber = OffersSubscriber(this)

        /**
         * The activity registers this holder with EventBus rather than itself, so the bus only
         * references the activity through this wrapper.
         */
        class OffersSubscriber(private val activity: BaseSubscriptionActivity) {
            @Subscribe
            fun onEvent(event: ShowSubscriptionOffersEvent) {
                // Subscribers without a thread mode run on the posting thread.
                activity.runOnUiThread { activity.showSubscriptionOffers(event.promotionText) }
            }
        }

        fun showSubscriptionOffers(offerData: String?) {
            lifecycleScope.launch {
                ShowOffersTask(this@BaseSubscriptionActivity, offerData).run()
            }
        }

        fun fetchGooglePurchaseData() {
            lifecycleScope.launch {
                FetchPurchasesTask(this@BaseSubscriptionActivity).run()
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            Log.d("BaseSubActivity", "Checking purchase list...")
            // The observer is tied to this activity's lifecycle, so responses are delivered only
            // while it is at least started, and null values are skipped.
            subscriptionViewModel.subscriptionLiveData.observe(this) { response ->
                response?.let {
                    PurchasesCallback(this).invoke(it)
                    Log.d("SubData1", "$response")
                }
            }

            val model = subscriptionViewModel
            val listener = model.purchasesListener
            // The client must exist before startConnection is called. enablePendingPurchases is
            // required by the billing library before build() succeeds. Purchase updates go to the
            // view model's purchasesListener.
            model.billingClient = BillingClient.newBuilder(this)
                .setListener(listener)
                .enablePendingPurchases()
                .build()

            // The non-null assertion relies on the assignment just above.
            val client = subscriptionViewModel.billingClient!!
            val stateListener = BillingResponseHandler { }
            // The setup result is only forwarded to the handler. A disconnect is logged and no
            // reconnect is attempted here.
            client.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    stateListener.onBillingResult(billingResult)
                }

                override fun onBillingServiceDisconnected() {
                    Log.d("BaseSubActivity", "Billing service disconnected")
                }
            })
        }

        override fun onStart() {
            super.onStart()
            // Registering in onStart and unregistering in onStop keeps exactly one registration
            // per started period, because EventBus throws if the same subscriber is registered
            // twice.
            EventBus.getDefault().register(offersSubscriber)
        }

        override fun onResume() {
            super.onResume()
            // Clears any check still pending from an earlier resume, so quick resume cycles leave
            // a single delayed check.
            mainHandler.removeCallbacksAndMessages(null)
            mainHandler.postDelayed({
                if (ClaimSubscriptionDialog.isDialogShown) {
                    return@postDelayed
                }

                // For example, two unclaimed entries open the dialog, and cancelling it sets
                // hasCompletedCycle to false. An empty list instead sets currentState to 1 and
                // hasPendingCheck to true, then starts a purchase fetch.
                val notClaimed = GooglePreviewClaimed.getNotClaimedSubscriptions(this)
                if (notClaimed.isNotEmpty()) {
                    ClaimSubscriptionDialog.showIfNotShown(
                        this, notClaimed,
                        onCancel = { hasCompletedCycle=false }
                    )
                } else {
                    currentState = 1
                    hasPendingCheck = true
                    fetchGooglePurchaseData()
                }
            }, 2000)
        }

        override fun onStop() {
            super.onStop()
            EventBus.getDefault().unregister(offersSubscriber)
            // Dropping the pending callback means that a stop within two seconds of a resume skips
            // the claim check entirely.
            mainHandler.removeCallbacksAndMessages(null)
        }
    }
