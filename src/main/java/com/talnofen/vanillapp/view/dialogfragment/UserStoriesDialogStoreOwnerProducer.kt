/*
 * Calls ownerProducer on each invoke and returns the fragment it gives as the ViewModelStoreOwner.
 */
package com.talnofen.vanillapp.view.dialogfragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

internal class UserStoriesDialogStoreOwnerProducer(
    private val ownerProducer: () -> Fragment
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
