/*
 * Handles a translation failure: it prints the exception, flags the adapter item with this id as
 * failed and redraws that row. If the index has no item, only the redraw runs.
 */
package com.talnofen.vanillapp.util.translation

import ui.adapter.TranslatableAdapter

internal class TranslateFailLambda(private val adapter: TranslatableAdapter?, private val id: Int) :
    (Any?) -> Any? {

    override fun invoke(e: Any?): Any? {
        (e as Exception?)?. printStackTrace()
        adapter?. run {
            val translatableIndex = getTranslatableIndex(id)
            this.translatables.getOrNull(translatableIndex)?. run {
                updateTranslateFailed(true)
            }
            notifyItemChanged(translatableIndex)
        }

        return Unit
    }

}
