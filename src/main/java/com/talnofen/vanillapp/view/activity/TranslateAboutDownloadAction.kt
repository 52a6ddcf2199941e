/*
 * Restarts translation with willDownloadModelIfMissing set, and runs only when the download
 * confirmation is accepted.
 */
package com.talnofen.vanillapp.view.activity

internal class TranslateAboutDownloadAction(private val activity: UserProfileActivity) : () -> Unit {
  override operator fun invoke() {
    UserProfileActivity.startTranslation(activity, willDownloadModelIfMissing = true)
  }
}
