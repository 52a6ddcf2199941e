/*
 * Compares a detected language code with the device locale's language and marks the adapter item
 * with this id as translatable or not, and as checked. The item is found by the index from
 * getTranslatableIndex, and an index with no item skips the update. Only a translatable result
 * redraws the row.
 */
package com.talnofen.vanillapp.util.translation

import kotlin.collections.getOrNull
import ui.adapter.TranslatableAdapter
import java.util.Locale

internal class CheckTranslatableLambda(
    private val adapter: TranslatableAdapter?,
    private val id: Int
) :
    (Any?) -> Any? {
    override fun invoke(lang: Any?): Any? {
        val langCode = lang as String
        // If it is different than user's language.
        val isTranslatable = Locale.getDefault().language != langCode

        adapter?. run {
            val translatableIndex = getTranslatableIndex(id)
            this.translatables.getOrNull(translatableIndex)?. run {
                setTranslatable(isTranslatable)
                setCheckedIfTranslatable(true)
            }

            // If it's translatable then notify.
            if (isTranslatable) {
                notifyItemChanged(translatableIndex)
            }
        }
        return Unit
    }
}
