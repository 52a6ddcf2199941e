/*
 * Translates the original about text, using an empty string when aboutTranslatable or its original
 * is null. TranslationModelManager gets one callback each for success, a language code that needs
 * confirmation, failure and network failure.
 */
package com.talnofen.vanillapp.view.activity

import com.talnofen.vanillapp.util.translation.TranslationModelManager

internal suspend fun UserProfileActivity.translateAbout(willDownloadModelIfMissing: Boolean) {
  val text = aboutTranslatable?.original ?: ""
  TranslationModelManager.translate(
      text,
      willDownloadModelIfMissing,
      TranslateAboutSuccessCallback(activity = this@translateAbout),
      TranslateAboutLanguageCallback(activity = this@translateAbout),
      TranslateAboutFailureCallback(activity = this@translateAbout),
      TranslateAboutNetworkFailureCallback(activity = this@translateAbout)
  )
}
