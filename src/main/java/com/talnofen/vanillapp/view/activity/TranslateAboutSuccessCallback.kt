/*
 * Shows the translated text through showAbout, passing false as the second argument.
 */
package com.talnofen.vanillapp.view.activity

internal class TranslateAboutSuccessCallback(private val activity: UserProfileActivity) : (String) -> Unit {
  override fun invoke(translatedText: String) {
    activity.showAbout(translatedText, false)
  }
}
