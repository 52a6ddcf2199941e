/*
 * Receives a language code from the translation call. It clears the translating state, rebinds the
 * button and asks for confirmation. Accepting runs TranslateAboutDownloadAction, which starts
 * translation again and allows the model download.
 */
package com.talnofen.vanillapp.view.activity

import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.customview.TranslateButton
import com.talnofen.vanillapp.util.CommonUtils
import com.talnofen.vanillapp.util.translation.TranslationDownloadListener
import java.util.Locale

internal class TranslateAboutLanguageCallback(private val activity: UserProfileActivity)
  : (String) -> Unit {
  override fun invoke(langCode: String) {
    activity.aboutTranslatable?.updateTranslating(false)
    (activity.contentBinding.w as TranslateButton).bind(activity.aboutTranslatable)
    CommonUtils.showConfirmDialog(activity,
        /*title*/ activity.getString(R.string.are_you_sure),
        /*text*/ activity.getString(R.string.ask_to_download_translation_model, Locale(langCode).displayLanguage),
        /*onOkClicked*/ TranslationDownloadListener(TranslateAboutDownloadAction(activity)))
  }
}
