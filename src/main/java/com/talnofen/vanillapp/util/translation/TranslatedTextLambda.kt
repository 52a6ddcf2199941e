package com.talnofen.vanillapp.util.translation

import callbacks.ValueCallback
import translate.LifecycleCloseable

internal class TranslatedTextLambda(
    private val onSuccess: ValueCallback,
    private val translator: LifecycleCloseable
) : ValueCallback {

    override fun invoke(translatedText: Any?): Any? {
        onSuccess(translatedText as String?)
        // The translator is closed only after onSuccess has received the text, so each translator
        // serves one translation.
        translator.close()
        return Unit
    }

}
