/*
 * Draws a dialog title as Text in gray_dark with medium padding. It is written as a callable
 * object that takes the Composer and change flags directly, and it skips its body when the
 * composer reports no changes.
 */
package com.talnofen.vanillapp.composable

import androidx.compose.foundation.layout.i_2
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.colorResource
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.ui.getSpacing

internal class DialogTitleContent(
    private val title: String,
    private val dirty: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing to recompose when the inputs are unchanged
        if ((changed and 0xb) == 2 && composer.skipping) {
            // The composer must be moved past this group before returning, so the content recorded
            // earlier is kept.
            composer.skipToGroupEnd()
            return
        }
        // Spacing comes from the current composition, so the padding follows whatever spacing
        // values are in effect.
        val spacing = getSpacing(composer)

        Text(
            text = title,
            style = MaterialTheme.typography.e,
            modifier = i_2.a().padding(spacing.medium),
            color = colorResource(R.color.gray_dark)
        )
    }
}
