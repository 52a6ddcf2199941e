/*
 * Calls the wrapped producer and casts its result to a view model store owner, so null or any
 * other type throws.
 */
package com.talnofen.vanillapp.view.dialogfragment

import androidx.lifecycle.ViewModelStoreOwner

class ClaimSubscriptionStoreProducer(private val ownerProducer: () -> Any?) : () -> Any? {

    override fun invoke(): Any? = ownerProducer() as ViewModelStoreOwner
}
