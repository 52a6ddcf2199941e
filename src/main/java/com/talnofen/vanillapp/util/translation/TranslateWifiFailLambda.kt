/*
 * Handles a failure by checking the active network through ConnectivityManager. With no active
 * network or a non-Wi-Fi one, it calls u5_2.l with the wifi_required string and clears the item's
 * translating state. On Wi-Fi the failure has another cause, so the item with this id is flagged
 * as failed and redrawn.
 */
package com.talnofen.vanillapp.util.translation

import android.content.Context
import android.net.ConnectivityManager
import com.google.android.gms.internal.mlkit_common.u5_2
import com.talnofen.vanillapp.R
import ui.adapter.TranslatableAdapter

internal class TranslateWifiFailLambda(
    private val context: Context,
    private val adapter: TranslatableAdapter?,
    private val id: Int
) :
    (Any?) -> Any? {

    /**
     * activeNetworkInfo and TYPE_WIFI are deprecated platform APIs, and this suppresses those
     * warnings.
     */
    @Suppress("Deprecation")
    override fun invoke(e: Any?): Any? {
        (e as Exception?)?. printStackTrace()

        val networkInfo =
            (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo

        // Check if it is because of wifi (no active network counts as no wifi).
        if (networkInfo?.type != ConnectivityManager.TYPE_WIFI) {
            u5_2.l(
                context,
                R.string.wifi_required
            )
            adapter?. run {
                setTranslating(id, false)
            }
        } else {
            // If it is any other reason then notify.
            adapter?. run {
                val translatableIndex = getTranslatableIndex(id)
                this.translatables.getOrNull(translatableIndex)?. run {
                    updateTranslateFailed(true)
                }
                notifyItemChanged(translatableIndex)
            }
        }
        return Unit
    }
}
