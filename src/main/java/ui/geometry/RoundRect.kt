/*
 * Holds a rectangle given by four float edges and four corner radii packed as Long values, and
 * gives it value semantics. Equality compares edges with Float.compareTo and corners with
 * CornerRadius.areEqual. The hash mixes the float bit patterns with the radii's Long hashes. The
 * text form picks the shortest of three layouts depending on whether the corners match.
 */
package ui.geometry

import com.google.android.gms.internal.firebase_auth_api.g7_2

import kotlin.jvm.internal.g_2

class RoundRect(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
    val topLeftRadius: Long,
    val topRightRadius: Long,
    val bottomRightRadius: Long,
    val bottomLeftRadius: Long
) {
    companion object {
        init {
            // Runs during class initialization; the built zero rect is not stored.
            val marker = CornerRadius.INIT_MARKER
            g_2.a(0.0f, 0.0f, 0.0f, 0.0f, CornerRadius.ZERO)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoundRect) return false

        // compareTo, unlike ==, treats NaN as equal to NaN and 0.0f as different from -0.0f,
        // matching the bit-based hashCode below.
        if (left.compareTo(other.left) != 0) return false
        if (top.compareTo(other.top) != 0) return false
        if (right.compareTo(other.right) != 0) return false
        if (bottom.compareTo(other.bottom) != 0) return false
        if (!CornerRadius.areEqual(topLeftRadius, other.topLeftRadius)) return false
        if (!CornerRadius.areEqual(topRightRadius, other.topRightRadius)) return false
        if (!CornerRadius.areEqual(bottomRightRadius, other.bottomRightRadius)) return false
        if (!CornerRadius.areEqual(bottomLeftRadius, other.bottomLeftRadius)) return false

        return true
    }

    override fun hashCode(): Int {
        // toBits maps every NaN to one pattern while keeping 0.0f and -0.0f distinct, the same
        // distinctions compareTo makes in equals.
        var result = left.toBits()
        result = 31 * result + top.toBits()
        result = 31 * result + right.toBits()
        result = 31 * result + bottom.toBits()
        result = 31 * result + topLeftRadius.hashCode()
        result = 31 * result + topRightRadius.hashCode()
        result = 31 * result + bottomRightRadius.hashCode()
        result = 31 * result + bottomLeftRadius.hashCode()
        return result
    }

    override fun toString(): String {
        val rect = "${g7_2.n(left)}, " +
            "${g7_2.n(top)}, " +
            "${g7_2.n(right)}, " +
            "${g7_2.n(bottom)}"

        val tl = topLeftRadius
        val tr = topRightRadius
        val br = bottomRightRadius
        val bl = bottomLeftRadius
        // When all four corners are equal, one radius is printed: a single radius when its getX
        // and getY agree, otherwise x and y separately. Any differing corner prints all four by
        // name.
        return if (CornerRadius.areEqual(tl, tr) && CornerRadius.areEqual(tr, br) && CornerRadius.areEqual(br, bl)) {
            if (CornerRadius.getX(tl) == CornerRadius.getY(tl)) {
                "RoundRect(rect=$rect, radius=${g7_2.n(CornerRadius.getX(tl))})"
            } else {
                "RoundRect(rect=$rect, x=${g7_2.n(CornerRadius.getX(tl))}, y=${
                    g7_2.n(CornerRadius.getY(tl))
                })"
            }
        } else {
            "RoundRect(rect=$rect, topLeft=${CornerRadius.asString(tl)}, topRight=${
                CornerRadius.asString(tr)
            }, bottomRight=${CornerRadius.asString(br)}, bottomLeft=${CornerRadius.asString(bl)})"
        }
    }
}
