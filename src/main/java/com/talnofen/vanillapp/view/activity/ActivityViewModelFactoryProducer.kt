/*
 * Supplies the activity's default view-model factory, read only when invoke runs.
 */
package com.talnofen.vanillapp.view.activity

import androidx.activity.ComponentActivity

class ActivityViewModelFactoryProducer(private val activity: ComponentActivity)
  : () -> Any? {
  override operator fun invoke(): Any? {
    return activity.defaultViewModelProviderFactory
  }
}
