package dialogs

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ClickDispatcher
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.google.android.material.button.MaterialButton
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.view.activity.BaseSubscriptionActivity
import com.talnofen.vanillapp.view.activity.OfferDialogContext
import ui.adapter.PerkAdapter

/** The offer dialog as ShowOffersTask and BaseSubscriptionActivity name it. */
typealias DialogController = OfferDialog

/**
 * The subscription offer dialog: an optional promotion text, the premium perks, the offers of the
 * product and a button that starts the Play purchase of the product's first offer (through
 * ClickDispatcher kind 11).
 */
class OfferDialog(private val activity: BaseSubscriptionActivity, context: OfferDialogContext) :
    Dialog(activity, R.style.CustomDialog) {

    /** The activity and billing client a purchase is started with. */
    class PurchaseLauncher(val activity: BaseSubscriptionActivity, val client: BillingClient?)

    class Binding(val root: LinearLayout) {
        val promo: TextView = root.findViewById(R.id.promoTextView)!!
        val perks: RecyclerView = root.findViewById(R.id.perksRecyclerView)!!
        val sub: RecyclerView = root.findViewById(R.id.offersRecyclerView)!!
        val subscribeButton: MaterialButton = root.findViewById(R.id.subscribeButton)!!
        val closeButton: MaterialButton = root.findViewById(R.id.closeButton)!!
    }

    val binding = Binding(
        LayoutInflater.from(activity).inflate(R.layout.dialog_subscription_offers, null, false) as LinearLayout
    )

    /** The product whose offers are shown and bought. */
    var offer: ProductDetails = context.offer

    val purchaseLauncher: PurchaseLauncher? = PurchaseLauncher(activity, activity.subscriptionViewModel.billingClient)

    /** The offer token of the first offer of the product, the one the buy button purchases. */
    val offerIdToken: String?
        get() = offer.subscriptionOfferDetails?.firstOrNull()?.offerToken

    init {
        setContentView(binding.root)
        binding.perks.layoutManager = LinearLayoutManager(activity)
        binding.perks.adapter = PerkAdapter(
            listOf(
                R.string.sub_perk_no_ads,
                R.string.sub_perk_unlimited_conversation_requests,
                R.string.sub_perk_badge,
                R.string.sub_perk_more_photos,
                R.string.sub_perk_no_read_receipt,
                R.string.sub_perk_visit_anonymously
            ).map { activity.getString(it) }
        )
        binding.sub.layoutManager = LinearLayoutManager(activity)
        binding.closeButton.setOnClickListener { dismiss() }
        binding.subscribeButton.setOnClickListener(ClickDispatcher(this, 11))
    }

    /** Shows why the offer is made, such as the perk the user just asked for. */
    fun promo(text: String) {
        binding.promo.text = text
        binding.promo.visibility = View.VISIBLE
    }

    /** Starts the Play purchase of the offer with offerToken, with the launcher's billing client. */
    fun launchBillingFlow(offerToken: String?) {
        offerToken ?: return
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(offer)
                        .setOfferToken(offerToken)
                        .build()
                )
            )
            .build()
        // The result arrives through the view model's purchases listener.
        purchaseLauncher?.client?.launchBillingFlow(activity, params)
    }
}
