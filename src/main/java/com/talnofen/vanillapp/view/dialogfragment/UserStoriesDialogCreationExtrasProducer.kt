package com.talnofen.vanillapp.view.dialogfragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.gms.internal.mlkit_common.d0_2

internal class UserStoriesDialogCreationExtrasProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    private val extrasProducer: (() -> CreationExtras)? = null

    /**
     * Order: explicit producer, then the owner's default extras if it has a default factory, else
     * CreationExtras.Empty, so never null.
     */
    override fun invoke(): CreationExtras =
        extrasProducer
            ?.invoke()
            ?: (d0_2.a(ownerDelegate)
                as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
