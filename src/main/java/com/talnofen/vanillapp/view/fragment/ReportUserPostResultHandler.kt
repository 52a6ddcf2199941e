package com.talnofen.vanillapp.view.fragment

import com.google.android.gms.internal.mlkit_common.y5_2
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.model.BaseResponse
import app.network.Resource
import com.talnofen.vanillapp.api.Status.ERROR
import com.talnofen.vanillapp.api.Status.SUCCESS

internal class ReportUserPostResultHandler(
        private val fragment: FeedFragment
): (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        when(resource.status) {
            SUCCESS -> {
                // The value is not read afterwards, but !! and the cast still throw if SUCCESS
                // carries null or another type.
                val response = resource.data!! as BaseResponse

                y5_2.s(R.string.report_successful, fragment)
            }

            ERROR -> {
                val httpCode = resource.httpCode

                when {
                    // A null httpCode fails the first test and goes to the else branch.
                    httpCode != null && httpCode == 409 -> {
                        y5_2.s(R.string.report_already_exists, fragment)
                    }

                    else -> y5_2.u(fragment)
                }
            }

            else -> { }
        }
    }
}
