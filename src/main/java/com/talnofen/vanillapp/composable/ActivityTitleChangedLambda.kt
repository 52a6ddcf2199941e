/*
 * Calls ActivityTitle again with the captured text and the composer, passing k9_2.m of changed OR
 * 1; the flags argument goes unused.
 */
package com.talnofen.vanillapp.composable

import androidx.compose.runtime.j_2
import com.google.android.gms.internal.mlkit_common.k9_2

internal class ActivityTitleChangedLambda(
    private val text: String,
    private val changed: Int
) : (j_2?, Int) -> Unit {
    override fun invoke(composer: j_2?, flags: Int) {
        ActivityTitle(k9_2.m(changed or 1), composer, text)
    }
}
