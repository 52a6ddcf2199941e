/*
 * Handles a network failure during translation by checking the type of the active connection. On
 * Wi-Fi the attempt is marked failed. Otherwise, including when there is no active network, u5_2.l
 * gets the wifi_required string and translating stops without a failure mark. The button is
 * rebound in both cases so it shows the new state.
 */
package com.talnofen.vanillapp.view.activity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.google.android.gms.internal.mlkit_common.u5_2
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.customview.TranslateButton

internal class TranslateAboutNetworkFailureCallback(private val activity: UserProfileActivity)
  : (Exception?) -> Unit {

  override fun invoke(e: Exception?) {
    e?.printStackTrace()
    // Define whether device is on WiFi or Cellular network
    val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo // info about active connection
    // A null activeNetworkInfo makes this comparison false, so no connection takes the non-Wi-Fi
    // branch.
    if (activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI) { // 1 yra wi-fi
      activity.aboutTranslatable?.updateTranslateFailed(true)
    } else {
      u5_2.l(activity, R.string.wifi_required)
      activity.aboutTranslatable?.updateTranslating(false) // translation stopped
    }
    (activity.contentBinding.w as TranslateButton).bind(activity.aboutTranslatable)
  }
}
