/*
 * Handles the result of reporting a user post. On success the data is cast to BaseResponse, which
 * throws if the type differs, and y5_2.s is called with report_successful. HTTP 409 maps to
 * report_already_exists, and every other error goes to y5_2.u.
 */
package com.talnofen.vanillapp.view.dialogfragment

import com.google.android.gms.internal.mlkit_common.y5_2
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.model.BaseResponse
import app.network.Resource
import com.talnofen.vanillapp.api.Status

class ReportUserPostCallback(
    private val dialog: UserPostsDialog
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                resource.data!! as BaseResponse
                y5_2.s(R.string.report_successful, dialog)
            }
            Status.ERROR -> when (resource.httpCode) {
                409 -> y5_2.s(R.string.report_already_exists, dialog)
                else -> y5_2.u(dialog)
            }
            else -> {
            }
        }
    }
}
