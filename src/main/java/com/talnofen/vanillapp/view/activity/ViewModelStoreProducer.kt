/*
 * Lets the activity's view-model store be passed around as a zero-argument function.
 */
package com.talnofen.vanillapp.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val componentActivity: ComponentActivity): (() -> ViewModelStore) {
    
    override fun invoke(): ViewModelStore {
        // Fetched at call time, not at construction.
        return componentActivity.viewModelStore
    }
}
