/*
 * A deferred action that calls TranslationModelManager.translate with the stored context, adapter
 * and item, passing true as the second argument, and returns Unit.
 */
package com.talnofen.vanillapp.util.translation

import android.content.Context
import com.talnofen.vanillapp.model.Translatable
import ui.adapter.TranslatableAdapter

internal class ConfirmDownloadLambda(
    private val context: Context,
    private val adapter: TranslatableAdapter?,
    private val translatable: Translatable
) : () -> Any? {

    override fun invoke(): Any? {
        TranslationModelManager.translate(context, true, adapter, translatable)
        return Unit
    }

}
