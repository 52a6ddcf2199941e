/*
 * Prints a received exception's stack trace; null is ignored, and non-Exception values throw.
 */
package com.talnofen.vanillapp.util.translation


internal object DoIfTranslatableErrorLambda : (Any?) -> Any? {

    override fun invoke(error: Any?): Any? {
        (error as Exception?)?. printStackTrace()
        return Unit
    }

}
