/*
 * Starts translating text from a given source language code by asking ML Kit's RemoteModelManager
 * for the downloaded translation models. On success, on the main thread, that set goes to
 * TranslateModelLambda together with the flags and callbacks, and a failed query goes straight to
 * onError. The method returns before either listener runs.
 */
package com.talnofen.vanillapp.util.translation

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateRemoteModel
import kotlin.jvm.internal.Ref

internal class TranslateLangLambda(
    private val willDownloadModelIfMissing: Boolean,
    private val onModelIsNotDownloaded: (Any?) -> Any?,
    private val text: String,
    private val onSuccess: (Any?) -> Any?,
    private val onError: (Any?) -> Any?
) : (Any?) -> Any? {

    override fun invoke(lang: Any?): Any? {
        val langCode = lang as String
        // Initialise Translation Model related objects.
        val modelManager: RemoteModelManager = RemoteModelManager.getInstance()
        // Starts false; TranslateModelLambda sets it when a downloaded model matches langCode.
        val isDownloaded = Ref.BooleanRef()

        // Retrieve Translation models.
        val downloadedModels: Task<Set<TranslateRemoteModel>> =
            modelManager.getDownloadedModels(TranslateRemoteModel::class.java)

        // Add on Success Listener.
        downloadedModels.addOnSuccessListener(TaskExecutors.MAIN_THREAD) {
            TranslateModelLambda(langCode, isDownloaded, willDownloadModelIfMissing,
                onModelIsNotDownloaded, text, onSuccess, onError)(it)
        }

        // Add on Error Listener.
        downloadedModels.addOnFailureListener { onError(it) }
        return Unit
    }
}
