/*
 * Ignores its argument, runs the stored onSuccess callback, and returns Unit.
 */
package com.talnofen.vanillapp.util.translation


internal class DeleteModelLambda(private val onSuccess: () -> Any?) : (Any?) -> Any? {

    override fun invoke(unused: Any?): Any? {
        onSuccess()
        return Unit
    }

}
