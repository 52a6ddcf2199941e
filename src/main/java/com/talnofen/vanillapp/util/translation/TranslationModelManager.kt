package com.talnofen.vanillapp.util.translation

import android.content.Context
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.languageid.LanguageIdentification
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.talnofen.vanillapp.model.Translatable
import ui.adapter.TranslatableAdapter

/**
 * On-device translation: identifies the language of a text and translates it into the device
 * language, asking before a missing model is downloaded. Items of a TranslatableAdapter are found
 * by their translatable unique id.
 */
object TranslationModelManager {

    /**
     * Identifies the language of text. An unidentified language ("und") or a failure goes to
     * onError, any identified code to onSuccess.
     */
    private fun identifyLanguage(text: String, onSuccess: (Any?) -> Any?, onError: (Any?) -> Any?) {
        val identifier = LanguageIdentification.getClient()
        val task = identifier.identifyLanguage(text)
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { IdentifyLangLambda(onError, onSuccess)(it) }
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD) { onError(it) }
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD) { identifier.close() }
    }

    /**
     * Marks the item as checked and, when its language differs from the device language, as
     * translatable.
     */
    fun checkIfTranslatable(adapter: TranslatableAdapter?, translatable: Translatable) {
        identifyLanguage(
            translatable.original ?: "",
            CheckTranslatableLambda(adapter, translatable.translatableUniqueId),
            CheckTranslatableErrorLambda
        )
    }

    /**
     * Runs onTranslatable only when the language of text differs from the device language.
     */
    fun doIfTranslatable(text: String, onTranslatable: () -> Any?) {
        identifyLanguage(text, DoIfTranslatableLangLambda(onTranslatable), DoIfTranslatableErrorLambda)
    }

    /**
     * Translates an item of the adapter. A missing model is downloaded only when
     * willDownloadModelIfMissing is set; otherwise the user is asked first.
     */
    fun translate(
        context: Context,
        willDownloadModelIfMissing: Boolean,
        adapter: TranslatableAdapter?,
        translatable: Translatable
    ) {
        val id = translatable.translatableUniqueId
        adapter?.setTranslating(id, true)
        translateText(
            translatable.original ?: "",
            willDownloadModelIfMissing,
            TranslateResultLambda(adapter, id),
            TranslateConfirmLambda(adapter, id, context, translatable),
            TranslateFailLambda(adapter, id),
            TranslateWifiFailLambda(context, adapter, id)
        )
    }

    /**
     * Translates text. onModelIsNotDownloaded gets the missing model's language, onError a failed
     * identification and onNetworkFailure a failed download or translation.
     */
    fun translate(
        text: String,
        willDownloadModelIfMissing: Boolean,
        onSuccess: (String) -> Unit,
        onModelIsNotDownloaded: (String) -> Unit,
        onError: (Exception?) -> Unit,
        onNetworkFailure: (Exception?) -> Unit
    ) {
        translateText(
            text,
            willDownloadModelIfMissing,
            { onSuccess(it as String) },
            { onModelIsNotDownloaded(it as String) },
            { onError(it as Exception?) },
            { onNetworkFailure(it as Exception?) }
        )
    }

    private fun translateText(
        text: String,
        willDownloadModelIfMissing: Boolean,
        onSuccess: (Any?) -> Any?,
        onModelIsNotDownloaded: (Any?) -> Any?,
        onError: (Any?) -> Any?,
        onNetworkFailure: (Any?) -> Any?
    ) {
        identifyLanguage(
            text,
            TranslateLangLambda(willDownloadModelIfMissing, onModelIsNotDownloaded, text, onSuccess, onNetworkFailure),
            onError
        )
    }

    /**
     * Deletes a downloaded translation model.
     */
    fun deleteModel(model: TranslateRemoteModel, onSuccess: () -> Any?, onError: (Exception?) -> Unit) {
        val task = RemoteModelManager.getInstance().deleteDownloadedModel(model)
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { DeleteModelLambda(onSuccess)(it) }
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD) { onError(it) }
    }
}
