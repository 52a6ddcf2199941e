/*
 * Holds a fixed scale of seven spacing sizes, from 0 up to 32, with field-by-field equals,
 * hashCode and toString. All fields are final with initializers, so every instance carries the
 * same numbers.
 */
package com.talnofen.vanillapp.ui;

import hashing.HashUtil;
import strings.StringBuilderUtil;
import units.DpValues;

public final class Spacing {
    public final float defaultSize = 0;
    public final float tiny = 2;
    public final float extraSmall = 4;
    public final float small = 8;
    public final float medium = 12;
    public final float large = 16;
    public final float extraLarge = 32;

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order. defaultSize's float bits times 31 seed the chain,
        // and each HashUtil.combine call takes the next field, the running value and 31.
        // extraLarge's bits are added last.
        return Float.floatToIntBits(this.extraLarge) + HashUtil.combine(this.large, HashUtil.combine(this.medium, HashUtil.combine(this.small, HashUtil.combine(this.extraSmall, HashUtil.combine(this.tiny, Float.floatToIntBits(this.defaultSize) * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        String defaultText = DpValues.format(this.defaultSize);
        String tinyText = DpValues.format(this.tiny);
        String extraSmallText = DpValues.format(this.extraSmall);
        String smallText = DpValues.format(this.small);
        String mediumText = DpValues.format(this.medium);
        String largeText = DpValues.format(this.large);
        String extraLargeText = DpValues.format(this.extraLarge);
        // d_2.n receives the first five pieces, and the rest follow in field order, ending as
        // Spacing(default=..., tiny=..., ..., extraLarge=...).
        StringBuilder builder = androidx.recyclerview.widget.d_2.n("Spacing(default=", defaultText, ", tiny=", tinyText, ", extraSmall=");
        builder.append(extraSmallText).append(", small=").append(smallText).append(", medium=").append(mediumText)
                .append(", large=").append(largeText).append(", extraLarge=");
        return StringBuilderUtil.appendAndBuild(builder, extraLargeText, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof Spacing)) {
            return false;
        }
        Spacing spacing = (Spacing) obj;
        // Compares defaultSize first, then the other six fields in declaration order, stopping at
        // the first mismatch.
        if (!DpValues.equal(this.defaultSize, spacing.defaultSize)) {
            return false;
        }
        return DpValues.equal(this.tiny, spacing.tiny) && DpValues.equal(this.extraSmall, spacing.extraSmall) && DpValues.equal(this.small, spacing.small) && DpValues.equal(this.medium, spacing.medium) && DpValues.equal(this.large, spacing.large) && DpValues.equal(this.extraLarge, spacing.extraLarge);
    }
}
