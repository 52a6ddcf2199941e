/*
 * Supplies CreationExtras for a view model lookup. When the lazily resolved owner provides a
 * default factory, it returns that owner's default extras; otherwise it returns
 * CreationExtras.Empty.
 */
package com.talnofen.vanillapp.view.dialogfragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class UserStoriesDialogCreationExtrasProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras =
        extrasProducer
            ?.invoke()
            ?: (ownerDelegate.value
                as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
