/*
 * Builds one shared j_2 from RoundedCorners.of values: two 4-unit corners and one zero corner.
 */
package com.talnofen.vanillapp.ui;

import androidx.compose.material3.j_2;

import shape.RoundedCorners;

public abstract class Dimens {
    public static final j_2 Padding;

    static {
        float value = (float) 4;
        Padding = new j_2(RoundedCorners.of(value), RoundedCorners.of(value), RoundedCorners.of(0), 17);
    }
}
