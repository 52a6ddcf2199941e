/*
 * Builds one shared font family at class load from four bundled font resources (regular, semibold,
 * bold and extrabold). b_2.b pairs each resource with a v_2 constant, e6_2.k collects them into a
 * list, and o_2 wraps that list.
 */
package com.talnofen.vanillapp.composable;

import androidx.compose.ui.text.font.j_2;
import androidx.compose.ui.text.font.o_2;
import androidx.compose.ui.text.font.v_2;

import com.google.android.gms.internal.mlkit_common.e6_2;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.util.CommonUtils;

import java.util.List;

public abstract class CustomFonts {
    public static final o_2 fontFamily;

    static {
        List font$default = e6_2.k(new j_2[]{com.bumptech.glide.b_2.b(R.font.custom_font_regular, v_2.Z), com.bumptech.glide.b_2.b(R.font.custom_font_semibold, v_2.b0), com.bumptech.glide.b_2.b(R.font.custom_font_bold, v_2.c0), com.bumptech.glide.b_2.b(R.font.custom_font_extrabold, v_2.d0)});
        CommonUtils.checkParameterNotNull(font$default, "fonts");
        fontFamily = new o_2(font$default);
    }
}
