/*
 * Picks the factory for a view model. It uses the lazily resolved owner's default factory when the
 * owner offers one, and otherwise the given fragment's default factory.
 */
package com.talnofen.vanillapp.view.dialogfragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ClaimSubscriptionFactoryProducer(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        val defaultViewModelProviderFactory = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else null
        // A non-null owner factory always wins over the fragment's.
        return defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
