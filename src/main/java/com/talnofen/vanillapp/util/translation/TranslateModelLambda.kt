package com.talnofen.vanillapp.util.translation

import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions
import kotlin.jvm.internal.Ref
import java.util.Locale

/**
 * Given the downloaded models, translates text from langCode into the device language. If the
 * model is missing and downloading is not allowed, it reports the missing model instead.
 */
internal class TranslateModelLambda(
    private val langCode: String,
    private val isDownloaded: Ref.BooleanRef,
    private val willDownloadModelIfMissing: Boolean,
    private val onModelIsNotDownloaded: (Any?) -> Any?,
    private val text: String,
    private val onSuccess: (Any?) -> Any?,
    private val onError: (Any?) -> Any?
) : (Any?) -> Any? {

    /**
     * downloadedLanguages must be a Set of TranslateRemoteModel, or the casts throw. When translation
     * is skipped, onModelIsNotDownloaded receives langCode so the caller can ask about a download.
     */
    override fun invoke(downloadedLanguages: Any?): Any? {
        // Enumerate downloaded Translation models.
        (downloadedLanguages as Set<*>).forEach {
            // return@forEach only moves on to the next element, so the loop always visits the
            // whole set.
            if ((it as TranslateRemoteModel).language == langCode) {
                // The caller creates isDownloaded per request, so it starts false and only a
                // matching model sets it.
                isDownloaded.element = true
                return@forEach
            }
        }

        // If the model is downloaded or "will download model if missing" is enabled.
        if (isDownloaded.element || willDownloadModelIfMissing) {
            // Build a translator from the detected language to the device language.
            val options = TranslatorOptions.Builder()
                .setSourceLanguage(langCode)
                .setTargetLanguage(Locale.getDefault().language)
                .build()
            val translator = Translation.getClient(options)

            // Make sure the model is there, then translate.
            val conditions = DownloadConditions.Builder().requireWifi().build()
            // Translation starts only from the success listener, on the main executor. A failure
            // here goes to onError, and the translator is closed.
            val task = translator.downloadModelIfNeeded(conditions)
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD) {
                TranslateTextLambda(translator, text, onSuccess, onError)(it)
            }
            task.addOnFailureListener {
                onError(it)
                translator.close()
            }
        } else {
            // Invoke on model is not downloaded.
            onModelIsNotDownloaded(langCode)
        }
        return Unit
    }

}
