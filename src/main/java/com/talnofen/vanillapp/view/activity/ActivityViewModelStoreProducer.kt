/*
 * Supplies the activity's view-model store, read only when invoke runs.
 */
package com.talnofen.vanillapp.view.activity

import androidx.activity.ComponentActivity

class ActivityViewModelStoreProducer(private val activity: ComponentActivity) : () -> Any? {
  override operator fun invoke(): Any? {
    return activity.viewModelStore
  }
}
