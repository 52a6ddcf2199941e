package com.talnofen.vanillapp.view.activity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.BaseActivity
import billing.BillingResults
import billing.BillingServiceConnection
import billing.PlayBillingClient
import billing.PurchasesUpdatedReceiver
import com.google.android.gms.internal.ads.ReceiverRegistrar
import com.google.android.gms.internal.play_billing.BillingLogger
import com.talnofen.vanillapp.viewmodel.SubscriptionViewModel
import com.talnofen.vanillapp.viewmodel.BillingResponseHandler
import com.talnofen.vanillapp.view.dialogfragment.ClaimSubscriptionDialog
import dialogs.DialogController
import kotlinx.coroutines.BillingEvents
import kotlinx.coroutines.launch

    abstract class BaseSubscriptionActivity : BaseActivity() {
        val viewModel: SubscriptionViewModel by viewModels()

        var progressDialog: ClaimSubscriptionDialog? = null

        var hasPendingCheck = false  // 初期値を false に
        companion object {
            const val IDLE_STATE = 0
        }

        var billingDialog: DialogController? = null

        val mainHandler = Handler(Looper.getMainLooper())

        fun showSubscriptionOffers(offerData: String) {
            lifecycleScope.launch {
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            Log.d("BaseSubActivity", "Checking purchase list...")
            // Observing with the activity as owner ties delivery to its lifecycle, and null
            // responses are skipped.
            viewModel.subscriptionLiveData.observe(this) { response ->
                response?.let {
                    showSubscriptionOffers(it)
                    Log.d("SubData1", "$response")
                }
            }

            val model = viewModel
            val listener = model.purchasesListener
                ?: throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
            model.billingClient = PlayBillingClient(this, listener)

            // The client was assigned just above, so the non-null assertion holds here.
            val client = viewModel.billingClient!!
            val stateListener = BillingResponseHandler { }
            // When the client is ready, the connection is reported as valid without rebinding.
            if (client.isReady()) {
                BillingLogger.logInfo("BillingClient", "Service connection is valid. No need to re-initialize.")
                client.eventLogger.logSuccess(BillingEvents.successEvent(6))
                stateListener.onSetupFinished(BillingResults.connectionValid)
            } else if (client.connectionState == 1) {
                BillingLogger.logWarning("BillingClient", "Client is already in the process of connecting to billing service.")
                val result = BillingResults.alreadyConnecting
                client.eventLogger.logFailure(BillingEvents.failureEvent(37, 6, result))
                stateListener.onSetupFinished(result)
            } else if (client.connectionState == 3) {
                BillingLogger.logWarning("BillingClient", "Client was already closed and can't be reused. Please create another instance.")
                val result = BillingResults.clientClosed
                client.eventLogger.logFailure(BillingEvents.failureEvent(38, 6, result))
                stateListener.onSetupFinished(result)
            } else {
                var reason = 1
                // The state is set to 1 before binding, so a second call during setup takes the
                // "already connecting" branch.
                client.connectionState = 1
                val params = client.connectionParams
                val filter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
                filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING")
                val receiver = params.receiver as PurchasesUpdatedReceiver
                val context = params.context as Context
                // The registered flag keeps the purchases receiver from being registered twice for
                // the same client.
                if (!receiver.registered) {
                    val receiverParams = receiver.params
                    // On API 33 and above, registration goes through ReceiverRegistrar; older
                    // versions use plain registerReceiver.
                    if (Build.VERSION.SDK_INT >= 33) {
                        ReceiverRegistrar.register(context, receiverParams.receiver as PurchasesUpdatedReceiver, filter)
                    } else {
                        context.registerReceiver(receiverParams.receiver as PurchasesUpdatedReceiver, filter)
                    }
                    receiver.registered = true
                }
                BillingLogger.logInfo("BillingClient", "Starting in-app billing setup.")
                client.serviceConnection = BillingServiceConnection(client, stateListener)
                val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                // setPackage limits resolution to the Play Store package only.
                intent.setPackage("com.android.vending")
                // reason stays 1 only when the first match has no serviceInfo; every other failure
                // sets it.
                val services: List<ResolveInfo>? = client.context.packageManager.queryIntentServices(intent, 0)
                if (services != null && services.isNotEmpty()) {
                    val serviceInfo: ServiceInfo? = services[0].serviceInfo
                    if (serviceInfo != null) {
                        val packageName = serviceInfo.packageName
                        val name = serviceInfo.name
                        // The package is checked again, and the name must be non-null to build an
                        // explicit component.
                        if ("com.android.vending" == packageName && name != null) {
                            val component = ComponentName(packageName, name)
                            val bindIntent = Intent(intent)
                            bindIntent.component = component
                            bindIntent.putExtra("playBillingLibraryVersion", client.libraryVersion)
                            // Flag 1 is Context.BIND_AUTO_CREATE. On success, stateListener is not
                            // called here; the service connection holds it.
                            if (client.context.bindService(bindIntent, client.serviceConnection, 1)) {
                                BillingLogger.logInfo("BillingClient", "Service was bonded successfully.")
                                return
                            }
                            BillingLogger.logWarning("BillingClient", "Connection to Billing service is blocked.")
                            reason = 39
                        } else {
                            BillingLogger.logWarning("BillingClient", "The device doesn't have valid Play Store.")
                            reason = 40
                        }
                    }
                } else {
                    reason = 41
                }
                // Each failure resets the state to 0 so a later setup can start again, then
                // reports serviceUnavailable with the reason.
                client.connectionState = 0
                BillingLogger.logInfo("BillingClient", "Billing service unavailable on device.")
                val result = BillingResults.serviceUnavailable
                client.eventLogger.logFailure(BillingEvents.failureEvent(reason, 6, result))
                stateListener.onSetupFinished(result)
            }
        }

        override fun onResume() {
            super.onResume()
            // Pending posts are cleared first, so repeated resumes leave only one delayed check
            // queued.
            mainHandler.removeCallbacksAndMessages(null)
            mainHandler.postDelayed({
                if (ClaimSubscriptionDialog.isDialogShown) {
                    return@postDelayed  // ✅ すでにダイアログ表示中なら何もしない
                }

                // Unclaimed subscriptions take priority; purchase data is fetched only when none
                // remain.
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
            // Clearing the queue here keeps a delayed check from running after the activity stops.
            mainHandler.removeCallbacksAndMessages(null)
        }
    }
