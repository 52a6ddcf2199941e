package com.talnofen.vanillapp.view.dialogfragment

import app.network.Resource
import com.google.android.gms.internal.mlkit_common.y5_2
import com.talnofen.vanillapp.api.Status
import com.talnofen.vanillapp.util.AppPreferences

/**
 * Result of sending the chosen measurement system: on success it is kept in the preferences and
 * the dialog closes, on error the message is shown and the dialog stays open.
 */
class MeasurementSystemUpdateCallback(private val dialog: MeasurementSystemDialogFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val resource = value as Resource<*>
        when (resource.status) {
            Status.SUCCESS -> {
                AppPreferences.putString2(dialog.requireContext(), "settingMeasurementSystem", dialog.selectedMeasurementSystem)
                dialog.dismiss()
            }
            Status.ERROR -> {
                val message = resource.message
                if (message != null) y5_2.t(dialog, message) else y5_2.u(dialog)
            }
            else -> {}
        }
    }
}
