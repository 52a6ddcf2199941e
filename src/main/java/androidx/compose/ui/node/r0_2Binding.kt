package androidx.compose.ui.node

import android.view.View
import android.view.ViewGroup

/**
 * The view-binding part of the merged class r0_2 (r0_2.kt holds compiler and SDK internals
 * besides and stays out of the build).
 *
 * View binding of several layouts: V is the kind, W the root and X to e0 the views (or nested
 * bindings) in constructor order.
 */
class r0_2 {
    @JvmField val V: Int
    @JvmField var W: Any? = null
    @JvmField var X: Any? = null
    @JvmField var Y: Any? = null
    @JvmField var Z: Any? = null
    @JvmField var a0: Any? = null
    @JvmField var b0: Any? = null
    @JvmField var c0: Any? = null
    @JvmField var d0: Any? = null
    @JvmField var e0: Any? = null

    constructor(
        group: ViewGroup?,
        queueDepth: View?,
        firstView: View?,
        firstValue: Any?,
        secondView: View?,
        secondValue: Any?,
        thirdValue: Any?,
        thirdView: View?,
        fourthView: View?,
        kind: Int,
    ) {
        this.V = kind
        this.W = group
        this.X = queueDepth
        this.Y = firstView
        this.Z = firstValue
        this.a0 = secondView
        this.b0 = secondValue
        this.c0 = thirdValue
        this.d0 = thirdView
        this.e0 = fourthView
    }
}
