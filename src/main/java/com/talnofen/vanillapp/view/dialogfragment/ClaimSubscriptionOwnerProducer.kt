/*
 * Returns the wrapped fragment, unchanged, as the view model owner.
 */
package com.talnofen.vanillapp.view.dialogfragment

import androidx.fragment.app.Fragment

class ClaimSubscriptionOwnerProducer(private val fragment: Fragment) : () -> Any? {

    override fun invoke(): Any? = fragment

}
