/*
 * Marks the about translation as failed, prints the exception if there is one, and rebinds the
 * TranslateButton so it shows that state.
 */
package com.talnofen.vanillapp.view.activity

import com.talnofen.vanillapp.customview.TranslateButton

internal class TranslateAboutFailureCallback(private val activity: UserProfileActivity)
  : (Exception?) -> Unit {
  override fun invoke(e: Exception?) {
    e?.printStackTrace()
    activity.aboutTranslatable?.updateTranslateFailed(true)
    (activity.contentBinding.w as TranslateButton).bind(activity.aboutTranslatable)
  }
}
