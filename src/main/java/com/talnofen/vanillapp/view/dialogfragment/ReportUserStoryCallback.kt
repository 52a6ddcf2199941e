/*
 * Handles a story report result. Success calls y5_2.s with the success string. On error, an HTTP
 * 409 uses the already-exists string, and any other failure goes to y5_2.u.
 */
package com.talnofen.vanillapp.view.dialogfragment

import com.google.android.gms.internal.mlkit_common.y5_2
import com.talnofen.vanillapp.R
import app.network.Resource

class ReportUserStoryCallback(private val dialog: UserStoriesDialog) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        val result = p1 as Resource<*>
        // Status ordinal: 0 = success, 1 = error
        when (result.status.ordinal) {
            0 -> {
                y5_2.s(R.string.report_successful, dialog)
            }
            1 -> {
                if (result.httpCode != null && result.httpCode == 409) {
                    y5_2.s(R.string.report_already_exists, dialog)
                } else {
                    y5_2.u(dialog)
                }
            }
        }
    }
}
