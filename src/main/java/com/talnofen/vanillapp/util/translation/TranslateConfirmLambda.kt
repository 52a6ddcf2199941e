/*
 * Handles a target language code. It first clears the translating state of the item with this id,
 * then shows a confirm dialog that names the language by its Locale display name, for example "de"
 * shown as "German" under an English locale. The dialog's listener wraps a ConfirmDownloadLambda,
 * which calls TranslationModelManager.translate with true as its second argument.
 */
package com.talnofen.vanillapp.util.translation

import android.content.Context
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.model.Translatable
import com.talnofen.vanillapp.util.CommonUtils
import ui.adapter.TranslatableAdapter
import java.util.Locale

internal class TranslateConfirmLambda(
    private val adapter: TranslatableAdapter?,
    private val id: Int,
    private val context: Context,
    private val translatable: Translatable
) :
    (Any?) -> Any? {
    override fun invoke(targetLanguage: Any?): Any? {
        val langCode = targetLanguage as String
        adapter?. run {
            setTranslating(id, false)
        }

        // Ask user to confirm language model download.
        CommonUtils.showConfirmDialog(context, context.getString(R.string.are_you_sure),
            context.getString(R.string.ask_to_download_translation_model,
                Locale(langCode).displayLanguage),
            TranslationDownloadListener(ConfirmDownloadLambda(context, adapter, translatable)))
        return Unit
    }
}
