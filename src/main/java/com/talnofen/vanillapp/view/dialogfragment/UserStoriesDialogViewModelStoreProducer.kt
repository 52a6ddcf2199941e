package com.talnofen.vanillapp.view.dialogfragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.gms.internal.mlkit_common.d0_2

internal class UserStoriesDialogViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    /**
     * The store is read from the owner on every call, not cached here.
     */
    override fun invoke(): ViewModelStore =
        d0_2.a(ownerDelegate).viewModelStore
}
