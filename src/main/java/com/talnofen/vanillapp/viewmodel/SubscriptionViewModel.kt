/*
 * Keeps the user's subscription purchases in a LiveData that is filled from two paths: the billing
 * client's purchase updates, posted from its listener, and explicit queries made through
 * fetchPurchases. The billingClient field is assigned from outside, and it must be set before the
 * query methods are called. Product details for one subscription product are queried on the IO
 * dispatcher. The server-side subscription status is exposed as a LiveData that runs the API call
 * once it is observed.
 */
package com.talnofen.vanillapp.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.google.common.collect.ImmutableList
import com.talnofen.vanillapp.PremiumSubscription

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.network.ApiService

class SubscriptionViewModel(private val api: ApiService) : BaseViewModel() {
	val subscriptionLiveData = MutableLiveData<List<Purchase>>()
	/**
	 * Purchases reported by the billing client (a purchase flow that finished) are handled like
	 * fetched ones.
	 */
	val purchasesListener = PurchasesUpdatedListener { billingResult, purchases ->
		if (billingResult.responseCode == BillingResponseCode.OK && purchases != null) {
			// postValue may be called from any thread. A non-OK code or a null list leaves the
			// current value unchanged and is only logged.
			subscriptionLiveData.postValue(purchases)
		} else {
			Log.d("SubscriptionViewModel", "Purchases update: ${billingResult.responseCode}")
		}
	}
	/**
	 * While this is null, fetchPurchases does nothing and fetchProductDetails throws a
	 * NullPointerException at its !! call.
	 */
	var billingClient: BillingClient? = null

	suspend fun fetchPurchases() {
		Log.d("SubscriptionViewModel", "Fetching purchases...")

		// Verifică dacă billingClient a fost inițializat
		val result =  billingClient?.queryPurchasesAsync(ProductType.SUBS)?.purchasesList

		// This is setValue, so it must run on the main thread, and the caller's coroutine needs a
		// main dispatcher.
		result?.let {
			// Dacă rezultatele nu sunt nule, actualizăm LiveData
			subscriptionLiveData.value = it
		}

	}

	/**
	 * Queries a single product: the id of SUB_1, with product type SUBS.
	 */
	suspend fun fetchProductDetails(): ProductDetailsResult {
		// Defining the query parameters for products
		val params = QueryProductDetailsParams.newBuilder()
			.setProductList(
				ImmutableList.of(
					QueryProductDetailsParams.Product.newBuilder()
						.setProductId(PremiumSubscription.SubscriptionType.SUB_1.productId)
						.setProductType(ProductType.SUBS)
						.build()
				)
			)

		return withContext(Dispatchers.IO) {
			billingClient!!.queryProductDetails(params.build())
		}
	}

	/**
	 * The block starts on Dispatchers.IO when the returned LiveData gains an active observer. It
	 * emits one value, the result of safeCall around the status request.
	 */
	fun statusUserSubscription(uniqueIdentifier: String) = liveData(Dispatchers.IO) {
		emit(safeCall({ api.getUserSubscriptionStatus(uniqueIdentifier) }, null))
	}
}
