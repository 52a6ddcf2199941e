/*
 * Handles a successful translation: it casts the result to String, stores it on the adapter item
 * with this id through updateShowingTranslated, and redraws that row. A null result throws before
 * any update.
 */
package com.talnofen.vanillapp.util.translation

import kotlin.collections.getOrNull
import ui.adapter.TranslatableAdapter

internal class TranslateResultLambda(private val adapter: TranslatableAdapter?, private val id: Int) :
    (Any?) -> Any? {

    override fun invoke(result: Any?): Any? {
        val resultString = result as String

        adapter?. run {
            val translatableIndex = getTranslatableIndex(id)
            this.translatables.getOrNull(translatableIndex)?. run {
                updateShowingTranslated(resultString)
            }
            notifyItemChanged(translatableIndex)
        }
        return Unit
    }

}
