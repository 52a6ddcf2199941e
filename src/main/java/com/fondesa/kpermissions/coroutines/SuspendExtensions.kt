package com.fondesa.kpermissions.coroutines

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import permissionrequest.PermissionRequester
import permissionstatus.PermissionState

/**
 * Request all the permissions described in a [PermissionRequester] instance in a suspended way.
 * The listener will be attached or removed automatically so it won't be still active when the coroutine ends.
 *
 * @return a list of permissions in a form of [PermissionState] instances.
 */
suspend fun PermissionRequester.sendSuspend(): List<PermissionState> = suspendCancellableCoroutine { continuation ->
    val listener = object : PermissionRequester.Listener {
        override fun onResult(permissions: ArrayList<PermissionState>) {
            // Detach before resuming so this listener cannot fire again once the coroutine has its
            // result.
            remove(this)
            continuation.resume(permissions)
        }
    }

    // Attach before send() so a result delivered right away is not missed.
    add(listener)
    // Without this, a cancelled call would leave the listener attached.
    continuation.invokeOnCancellation { remove(listener) }
    send()
}
