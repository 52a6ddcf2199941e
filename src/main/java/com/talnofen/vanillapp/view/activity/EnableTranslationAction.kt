/*
 * Enables translation of the profile's about text. It marks aboutTranslatable as translatable and
 * checked (skipped when it is null), shows contentBinding.x, queues ProfileActionRunnable action 0
 * on the UI thread and attaches click listeners 0 and 1.
 */
package com.talnofen.vanillapp.view.activity

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.talnofen.vanillapp.customview.TranslateButton

internal class EnableTranslationAction(private val activity: UserProfileActivity) : () -> Unit {
  override operator fun invoke() {
    activity.aboutTranslatable?.apply {
      isTranslatable = true
      isCheckedIfTranslatable = true
    }
    (activity.contentBinding.x as RelativeLayout).visibility = View.VISIBLE
    activity.runOnUiThread(ProfileActionRunnable(activity, 0))
    (activity.contentBinding.w as TranslateButton).setOnClickListener(UserProfileClickListener(activity, 0))
    (activity.contentBinding.v as TextView).setOnClickListener(UserProfileClickListener(activity, 1))
  }

}
