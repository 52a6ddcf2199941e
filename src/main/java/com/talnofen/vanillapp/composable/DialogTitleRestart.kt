/*
 * Calls DialogTitle again with the stored title and stored flags, setting bit 0 and ignoring the
 * flags passed in.
 */
package com.talnofen.vanillapp.composable

import androidx.compose.runtime.Composer

internal class DialogTitleRestart(
    private val title: String,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = DialogTitle(changedFlags or 1, composer, title)
}
