package com.talnofen.vanillapp.util.translation

import callbacks.ValueCallback
import callbacks.ZeroArgCallback

/**
 * Ignores the result value and only fires onSuccess.
 */
internal class DeleteModelLambda(private val onSuccess: ZeroArgCallback) : ValueCallback {

    override fun invoke(unused: Any?): Any? {
        onSuccess()
        return Unit
    }

}
