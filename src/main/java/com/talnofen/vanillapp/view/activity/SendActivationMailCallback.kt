/*
 * Reports the result of an activation-mail request to the user through the activity. Status
 * ordinal 0 shows activation_mail_sent. Ordinal 1 first re-enables binding.b0 of the activity's
 * activation dialog, when one exists, then picks a message from the HTTP code and, for 403, from
 * the server error code.
 */
package com.talnofen.vanillapp.view.activity

import android.widget.TextView
import com.google.android.gms.internal.mlkit_common.u5_2
import com.talnofen.vanillapp.R
import app.network.Resource

internal class SendActivationMailCallback(
    private val activity: MainActivity
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val resource: Resource<*> = value as Resource<*>
        when (resource.status.ordinal) {
            0 -> {
                u5_2.l(
                    activity,
                    R.string.activation_mail_sent
                )
            }
            1 -> {
                val activationDialog = activity.activationDialog
                if (activationDialog != null) {
                    (activationDialog.binding.b0 as TextView).isEnabled = true
                }
                // Example: 404 shows user_account_not_found; 403 with 00005 shows
                // user_account_is_already_activated; 403 with any other code, and every other HTTP
                // code including null, go to u5_2.n.
                when (resource.httpCode) {
                    404 -> {
                        u5_2.l(
                            activity,
                            R.string.user_account_not_found
                        )
                    }
                    403 -> {
                        if (resource.error?.errorCode == "00005") {
                            u5_2.l(
                                activity,
                                R.string.user_account_is_already_activated
                            )
                        } else {
                            u5_2.n(activity)
                        }
                    }
                    else -> {
                        u5_2.n(
                            activity
                        )
                    }
                }
            }
        }
    }
}
