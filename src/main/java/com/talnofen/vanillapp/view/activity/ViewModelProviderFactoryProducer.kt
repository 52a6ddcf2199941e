/*
 * Supplies the activity's default view-model factory as a zero-argument function object.
 */
package com.talnofen.vanillapp.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider.Factory

class ViewModelProviderFactoryProducer(private val componentActivity: ComponentActivity) :
    (() -> Factory) {
    override fun invoke(): Factory {
        // Read from the activity on each call.
        return componentActivity.defaultViewModelProviderFactory
    }
}
