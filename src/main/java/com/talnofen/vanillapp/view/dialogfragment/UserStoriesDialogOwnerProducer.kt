/*
 * Returns the fragment it was built with, as the owner for view model lookups.
 */
package com.talnofen.vanillapp.view.dialogfragment

import androidx.fragment.app.Fragment

internal class UserStoriesDialogOwnerProducer(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
