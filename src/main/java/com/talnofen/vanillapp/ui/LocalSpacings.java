/*
 * Holds the LocalSpacing key, built by w_2.g from SpacingKt$LocalSpacing$1.INSTANCE, and a getter
 * that looks that key up on the composer. Theme.AppTheme binds a new Spacing to this key.
 */
package com.talnofen.vanillapp.ui;

import androidx.compose.runtime.h0_2;
import androidx.compose.runtime.j_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.w_2;

import lambdas.ComposerHook;

public abstract class LocalSpacings {
    public static final h0_2 LocalSpacing = w_2.g(SpacingKt$LocalSpacing$1.INSTANCE);

    /**
     * The composer must be an n_2 or the cast throws ClassCastException, and the looked-up value
     * is cast to Spacing.
     */
    public static final Spacing getSpacing(j_2 composer) {
        ComposerHook hook = o_2.a;
        n_2 composerImpl = (n_2) composer;
        Spacing spacing = (Spacing) composerImpl.l(LocalSpacing);
        return spacing;
    }
}
