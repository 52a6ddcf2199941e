/*
 * Emits the captured text through material3's o_2.b, colored with R.color.gray_dark and styled by
 * the f field of the q_2 read from the composer at r_2.a. When flags masked with 0xb equal 2 and
 * A() returns true, only S() runs and nothing is emitted.
 */
package com.talnofen.vanillapp.composable

import androidx.compose.foundation.layout.z_2
import androidx.compose.material3.q_2
import androidx.compose.material3.r_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.o_2
import com.talnofen.vanillapp.R
import kotlinx.coroutines.w_2

internal class ActivityTitleLambda(
    private val text: String,
    private val dirty: Int
) : (j_2?, Int) -> Unit {
    override fun invoke(composer: j_2?, flags: Int) {
        val composerImpl = (composer as n_2)
        if ((flags and 0xb) == 2 && composerImpl.A()) {
            composerImpl.S()
        } else {
            val composerOperation = o_2.a
            val color = w_2.f(R.color.gray_dark, composer)
            val textStyle = (composerImpl.l(r_2.a) as q_2).f
            val modifier = z_2.b(androidx.compose.ui.j_2.V)
            // Only the bits of dirty under 0xe are passed on, ORed with 0x30, so a dirty of 0x7
            // becomes 0x36.
            androidx.compose.material3.o_2.b(
                text, modifier, color, 0L,
                null, null,
                null, 0L,
                null, null,
                0L, 0,
                false, 0, null,
                textStyle, composer, (dirty and 0xe) or 0x30, 0, 32760
            )
        }
    }
}
