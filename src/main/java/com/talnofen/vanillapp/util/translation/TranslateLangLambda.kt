package com.talnofen.vanillapp.util.translation

import callbacks.ValueCallback
import com.google.android.gms.internal.mlkit_common.j7_2
import models.RemoteModelManager
import modelstore.DownloadedModelSource
import providers.ValueProvider
import tasks.MainExecutors
import tasks.TaskResult
import translate.TranslateModelId
import kotlin.jvm.internal.Ref

/**
 * Looks up the downloaded translation models, then passes the identified language to
 * TranslateModelLambda.
 */
internal class TranslateLangLambda(
    private val willDownloadModelIfMissing: Boolean,
    private val onModelIsNotDownloaded: ValueCallback,
    private val text: String,
    private val onSuccess: ValueCallback,
    private val onError: ValueCallback
) : ValueCallback {

    override fun invoke(lang: Any?): Any? {
        val langCode = lang as String
        // Initialise Translation Model related objects.
        val modelManager: RemoteModelManager = RemoteModelManager.getInstance()
        // A fresh flag for each call, so one request's result never carries into another.
        val isDownloaded = Ref.BooleanRef()

        // Retrieve Translation models.
        val modelProvider = modelManager.managers.get(TranslateModelId::class.java) as ValueProvider?
        j7_2.i(modelProvider)
        // A missing provider fails at the check above, before this !! is reached.
        val downloadedModels: TaskResult =
            (modelProvider!!.get() as DownloadedModelSource).getDownloadedModels()

        // Add on Success Listener.
        downloadedModels.addSuccessListener(MainExecutors.MAIN, BackgroundTask(0,
            TranslateModelLambda(langCode, isDownloaded, willDownloadModelIfMissing,
                onModelIsNotDownloaded, text, onSuccess, onError)))

        // Add on Error Listener.
        downloadedModels.addFailureListener(BackgroundTask(1, onError))
        // If the model lookup fails, control goes straight to onError, and no translator is
        // created.
        return Unit
    }
}
