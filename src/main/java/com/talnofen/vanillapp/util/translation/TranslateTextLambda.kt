package com.talnofen.vanillapp.util.translation

import android.os.SystemClock
import callbacks.ValueCallback
import calls.TranslationCallable
import com.google.android.gms.internal.mlkit_common.j7_2
import com.google.mlkit.nl.translate.internal.TranslateJni
import com.google.mlkit.nl.translate.internal.TranslatorImpl
import listeners.TranslationCompleteLogger
import resources.NativeModel
import tasks.CancelToken
import tasks.MainExecutors
import tasks.TaskResult
import translate.LifecycleCloseable
import java.util.concurrent.atomic.AtomicBoolean

internal class TranslateTextLambda(
    private val translator: LifecycleCloseable,
    private val text: String,
    private val onSuccess: ValueCallback,
    private val onError: ValueCallback
) : ValueCallback {

    override fun invoke(unused: Any?): Any? {
        // Run the translation on the translator's native model.
        val translatorImpl = translator as TranslatorImpl
        j7_2.h(text, "Input can't be null")
        // A null model means the translator has already been closed, and the check below fails.
        val model: NativeModel? = translatorImpl.X.get() as TranslateJni?
        j7_2.j("Translator has been closed", model != null)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // This is read before the task runs, so the completion logger can tell whether this run
        // had to initialize the model.
        val wasInitialized = (model!!.initialized as AtomicBoolean).get()
        val translation = TranslationCallable(model, text, 8)
        val cancelToken = translatorImpl.b0.first as CancelToken
        // The task runs with the translator's cancel token.
        val task: TaskResult = model.runTask(translatorImpl.Z, translation, cancelToken)
        task.addCompleteListener(
            TranslationCompleteLogger(translatorImpl, text, !wasInitialized, elapsedRealtime)
        )
        val translatedTextLambda = TranslatedTextLambda(onSuccess, translator)
        val translatedTextTask = BackgroundTask(3, translatedTextLambda)
        // The text is delivered on the main executor, and the translator is closed there after
        // onSuccess.
        task.addSuccessListener(MainExecutors.MAIN, translatedTextTask)
        // Failures go to TranslatorErrorListener, which gets the same translator.
        task.addFailureListener(TranslatorErrorListener(onError, translator, 1))
        return Unit
    }

}
