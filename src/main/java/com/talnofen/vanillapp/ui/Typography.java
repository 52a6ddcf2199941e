/*
 * Defines AppTypography, a q_2 built from fifteen s_2 styles. All of them use
 * CustomFonts.fontFamily and the trailing int 4194137. The first nine come in three size groups
 * with weights v_2.Z (28/24/20), v_2.c0 (24/21/18) and v_2.b0 (24/20/16). Two v_2.Z groups follow,
 * 16/14/12 and 14/12/11. The b0 group and the last group use 0.1 letter spacing; the rest use 0.
 */
package com.talnofen.vanillapp.ui;

import androidx.compose.material3.q_2;
import androidx.compose.ui.text.font.v_2;
import androidx.compose.ui.text.s_2;

import com.talnofen.vanillapp.composable.CustomFonts;

import textsize.TextUnits;

public abstract class Typography {
    /**
     * The q_2 arguments are positional, so reordering these styles changes which role gets which
     * size, weight and spacing.
     */
    public static final q_2 AppTypography = new q_2(new s_2(TextUnits.ofInt(28), v_2.Z, CustomFonts.fontFamily, TextUnits.ofInt(0), 4194137), new s_2(TextUnits.ofInt(24), v_2.Z, CustomFonts.fontFamily, TextUnits.ofInt(0), 4194137), new s_2(TextUnits.ofInt(20), v_2.Z, CustomFonts.fontFamily, TextUnits.ofInt(0), 4194137), new s_2(TextUnits.ofInt(24), v_2.c0, CustomFonts.fontFamily, TextUnits.ofInt(0), 4194137), new s_2(TextUnits.ofInt(21), v_2.c0, CustomFonts.fontFamily, TextUnits.ofInt(0), 4194137), new s_2(TextUnits.ofInt(18), v_2.c0, CustomFonts.fontFamily, TextUnits.ofInt(0), 4194137), new s_2(TextUnits.ofInt(24), v_2.b0, CustomFonts.fontFamily, TextUnits.ofDouble(0.1), 4194137), new s_2(TextUnits.ofInt(20), v_2.b0, CustomFonts.fontFamily, TextUnits.ofDouble(0.1), 4194137), new s_2(TextUnits.ofInt(16), v_2.b0, CustomFonts.fontFamily, TextUnits.ofDouble(0.1), 4194137), new s_2(TextUnits.ofInt(16), v_2.Z, CustomFonts.fontFamily, TextUnits.ofInt(0), 4194137), new s_2(TextUnits.ofInt(14), v_2.Z, CustomFonts.fontFamily, TextUnits.ofInt(0), 4194137), new s_2(TextUnits.ofInt(12), v_2.Z, CustomFonts.fontFamily, TextUnits.ofInt(0), 4194137), new s_2(TextUnits.ofInt(14), v_2.Z, CustomFonts.fontFamily, TextUnits.ofDouble(0.1), 4194137), new s_2(TextUnits.ofInt(12), v_2.Z, CustomFonts.fontFamily, TextUnits.ofDouble(0.1), 4194137), new s_2(TextUnits.ofInt(11), v_2.Z, CustomFonts.fontFamily, TextUnits.ofDouble(0.1), 4194137));
}
