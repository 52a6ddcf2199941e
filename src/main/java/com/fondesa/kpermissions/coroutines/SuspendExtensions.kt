package com.fondesa.kpermissions.coroutines

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.request.PermissionRequest

/**
 * Request all the permissions described in a [PermissionRequest] instance in a suspended way.
 * The listener will be attached or removed automatically so it won't be still active when the coroutine ends.
 *
 * @return a list of permissions in a form of [PermissionStatus] instances.
 */
suspend fun PermissionRequest.sendSuspend(): List<PermissionStatus> = suspendCancellableCoroutine { continuation ->
    val listener = object : PermissionRequest.Listener {
        override fun onPermissionsResult(result: List<PermissionStatus>) {
            // Detach before resuming so this listener cannot fire again once the coroutine has its
            // result.
            removeListener(this)
            continuation.resume(result)
        }
    }

    // Attach before send() so a result delivered right away is not missed.
    addListener(listener)
    // Without this, a cancelled call would leave the listener attached.
    continuation.invokeOnCancellation { removeListener(listener) }
    send()
}
