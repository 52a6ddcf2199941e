package com.talnofen.vanillapp.util.translation

import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.nl.translate.Translator

internal class TranslateTextLambda(
    private val translator: Translator,
    private val text: String,
    private val onSuccess: (Any?) -> Any?,
    private val onError: (Any?) -> Any?
) : (Any?) -> Any? {

    override fun invoke(unused: Any?): Any? {
        // Run the translation on the translator's model.
        val task = translator.translate(text)
        val translatedTextLambda = TranslatedTextLambda(onSuccess, translator)
        // The text is delivered on the main executor, and the translator is closed there after
        // onSuccess.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { translatedTextLambda(it) }
        // Failures go to onError, and the same translator is closed.
        task.addOnFailureListener {
            onError(it)
            translator.close()
        }
        return Unit
    }

}
