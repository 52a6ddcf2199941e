/*
 * Hides each of two login options (visibility 8 is View.GONE) whose flag in the integrations
 * response is not 1. It then calls setLoadingVisible(false) whatever the status was.
 */
package com.talnofen.vanillapp.view.activity

import android.widget.RelativeLayout
import com.talnofen.vanillapp.model.integration.Integrations
import com.talnofen.vanillapp.model.integration.IntegrationsResponse
import app.network.Resource

internal class ListIntegrationsCallback(private val activity: MainActivity) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val resource: Resource<*> = value as Resource<*>
        if (resource.status.ordinal == 0) {
            val response: IntegrationsResponse = resource.data as IntegrationsResponse
            val integrations: Integrations? = response.integrations
            // A null integrations object, or a status other than ordinal 0, leaves both options as
            // they were.
            if (integrations != null) {
                if (integrations.google != 1) {
                    (activity.contentBinding.d as RelativeLayout).visibility = 8
                }
                if (integrations.facebook != 1) {
                    (activity.contentBinding.c as RelativeLayout).visibility = 8
                }
            }
        }
        activity.setLoadingVisible(false)
    }
}
