/*
 * Supplies view-model creation extras for an activity, falling back to the activity's defaults.
 */
package com.talnofen.vanillapp.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProducer(private val componentActivity: ComponentActivity):
    (() -> CreationExtras) {
    /**
     * Always null here, so invoke returns the activity's default extras.
     */
    private val extrasProducer: (() -> CreationExtras)?= null
    override fun invoke(): CreationExtras {
       return extrasProducer?.invoke() ?: componentActivity.defaultViewModelCreationExtras
    }

}
