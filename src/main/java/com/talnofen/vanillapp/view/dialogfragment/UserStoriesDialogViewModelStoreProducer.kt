/*
 * Returns the ViewModelStore of the lazily resolved owner, so view models obtained through it are
 * kept in that owner's store.
 */
package com.talnofen.vanillapp.view.dialogfragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class UserStoriesDialogViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore =
        ownerDelegate.value.viewModelStore
}
