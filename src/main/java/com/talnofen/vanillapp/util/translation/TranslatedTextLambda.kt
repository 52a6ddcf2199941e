/*
 * Passes the translated text to onSuccess, then closes the translator, so the translator is
 * released only after the callback returns.
 */
package com.talnofen.vanillapp.util.translation

import com.google.mlkit.nl.translate.Translator

internal class TranslatedTextLambda(
    private val onSuccess: (Any?) -> Any?,
    private val translator: Translator
) : (Any?) -> Any? {

    override fun invoke(translatedText: Any?): Any? {
        onSuccess(translatedText as String?)
        translator.close()
        return Unit
    }

}
