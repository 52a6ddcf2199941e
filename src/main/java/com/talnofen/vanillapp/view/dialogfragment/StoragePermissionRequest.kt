/*
 * Requests WRITE_EXTERNAL_STORAGE through kpermissions and suspends until the user answers. If
 * granted, it binds the dialog's listeners. Otherwise it notifies the dialog, and if any result is
 * permanently denied and willOpenSettings is true, it calls u5_2.f with the dialog's context.
 */
package com.talnofen.vanillapp.view.dialogfragment

import android.Manifest
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.coroutines.sendSuspend
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.isPermanentlyDenied
import com.google.android.gms.internal.mlkit_common.u5_2

suspend fun requestStoragePermissions(dialog: UserStoriesDialog, willOpenSettings: Boolean) {
        val req = dialog.permissionsBuilder(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).build()

        val results = req.sendSuspend()

        if (results.allGranted()) {
            dialog.bindListeners()
        } else {
            val isPermanentlyDenied = results.any { it.isPermanentlyDenied() }
            dialog.onStoragePermissionDenied()

            if (isPermanentlyDenied && willOpenSettings) {
                u5_2.f(dialog.requireContext())
            }
        }
    }
