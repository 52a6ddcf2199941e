package com.talnofen.vanillapp.view.activity

import com.android.billingclient.api.ProductDetails

/**
 * What the subscription offer dialog is built with: the activity that shows it and the product
 * whose offers it lists first.
 */
class OfferDialogContext(val activity: BaseSubscriptionActivity, val offer: ProductDetails)
