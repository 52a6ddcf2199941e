package com.talnofen.vanillapp.util.translation

import callbacks.ValueCallback

/**
 * Only prints the stack trace. A null error is ignored.
 */
internal object CheckTranslatableErrorLambda : ValueCallback {
    override fun invoke(error: Any?): Any? {
        (error as Exception?)?. printStackTrace()
        return Unit
    }
}
