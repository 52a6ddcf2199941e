/*
 * Supplies view-model creation extras: invoke prefers extrasProducer and falls back to the
 * activity's defaultViewModelCreationExtras when that producer is null or returns null.
 */
package com.talnofen.vanillapp.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(private val activity: ComponentActivity)
  : () -> CreationExtras {

  private val extrasProducer: (() -> CreationExtras)? = null

  override operator fun invoke(): CreationExtras {
    val extrasProducer = extrasProducer
    return (extrasProducer?.invoke()) ?: activity.defaultViewModelCreationExtras
  }
}
