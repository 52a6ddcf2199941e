package com.talnofen.vanillapp.util.translation

import callbacks.ValueCallback

/**
 * An error callback that only prints the stack trace. A null error is ignored.
 */
internal object DoIfTranslatableErrorLambda : ValueCallback {

    override fun invoke(error: Any?): Any? {
        (error as Exception?)?. printStackTrace()
        return Unit
    }

}
