/*
 * Observes the read-date update and logs only an ERROR status; every other status is ignored.
 */
package com.talnofen.vanillapp.view.activity

import android.util.Log
import com.talnofen.vanillapp.api.Status
import app.network.Resource

internal object NewMessageReadDateErrorHandler : (Resource<*>) -> Unit {
    override operator fun invoke(p1: Resource<*>) {
        when (p1.status) {
            Status.ERROR -> Log.e("UserConversation", "Error while updating read date")
            else -> Unit
        }
    }
}
