/*
 * Builds an AppUpdateInfo callback that starts an update flow through the given AppUpdateManager,
 * for the possibly null activity with request code 8901, only when field a equals 2 and
 * a(AppUpdateOptions.a()) returns non-null.
 */
package com.talnofen.vanillapp.util

import android.app.Activity
import mc.AppUpdateInfo
import mc.AppUpdateManager
import mc.AppUpdateOptions

fun updateInfoListener(appUpdateManager: AppUpdateManager, activity: Activity?): (AppUpdateInfo) -> Unit {
    return { appUpdateInfo: AppUpdateInfo ->
        if (appUpdateInfo.a == 2) {
            // Check if this update type is allowed
            if (appUpdateInfo.a(AppUpdateOptions.a()) != null) {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    activity,
                    AppUpdateOptions.a(),
                    8901
                )
            }
        }
    }
}
