/*
 * Defines a dark and a light colour scheme and AppTheme, which picks one and runs the given
 * content with it and a new Spacing. The dark scheme comes from DarkColors fields through the a_2
 * constructor; the light one comes from the Colors constants through b_2.a. AppTheme builds a
 * dirty bitmask from changed and defaults, then either calls S() or provides the theme. Finally it
 * registers a ThemeKt$AppTheme$2 that holds the same arguments.
 */
package com.talnofen.vanillapp.ui;

import android.content.res.Configuration;

import androidx.compose.runtime.b1_2;
import androidx.compose.runtime.d1_2;
import androidx.compose.runtime.j_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.graphics.q_2;
import androidx.compose.ui.platform.j0_2;

import com.google.android.gms.internal.mlkit_language_id_common.t8_2;
import com.talnofen.vanillapp.util.CommonUtils;

import lambdas.ComposableContent;
import lambdas.ComposerHook;
import tokens.DarkColors;

public abstract class Theme {
    public static final androidx.compose.material3.a_2 DarkColorScheme;
    public static final androidx.compose.material3.a_2 LightColorScheme;

    static {
        long onPrimary = DarkColors.onPrimary;
        long onPrimaryContainer = DarkColors.onPrimaryContainer;
        long onSecondary = DarkColors.onSecondary;
        long onSecondaryContainer = DarkColors.onSecondaryContainer;
        long onTertiary = DarkColors.onTertiary;
        long onTertiaryContainer = DarkColors.onTertiaryContainer;
        long onBackground = DarkColors.onBackground;
        long onSurface = DarkColors.onSurface;
        long onSurfaceVariant = DarkColors.onSurfaceVariant;
        long onError = DarkColors.onError;
        long onErrorContainer = DarkColors.onErrorContainer;
        long outlineVariant = DarkColors.outlineVariant;
        // Arguments are positional. DarkColors.primary appears both first and twentieth, and the
        // sixteenth slot, after onBackground, takes q_2.b instead of a DarkColors field.
        DarkColorScheme = new androidx.compose.material3.a_2(DarkColors.primary, onPrimary, DarkColors.primaryContainer, onPrimaryContainer, DarkColors.inversePrimary, DarkColors.secondary, onSecondary, DarkColors.secondaryContainer, onSecondaryContainer, DarkColors.tertiary, onTertiary, DarkColors.tertiaryContainer, onTertiaryContainer, DarkColors.background, onBackground, q_2.b, onSurface, DarkColors.surfaceVariant, onSurfaceVariant, DarkColors.primary, DarkColors.inverseSurface, DarkColors.inverseOnSurface, DarkColors.error, onError, DarkColors.errorContainer, onErrorContainer, DarkColors.outline, outlineVariant, DarkColors.scrim);
        long primary = Colors.Primary;
        long defaultColor = q_2.c;
        // Takes 26 colours and then the int 403177472. defaultColor (q_2.c) fills six slots and
        // q_2.b two.
        LightColorScheme = androidx.compose.material3.b_2.a(primary, defaultColor, Colors.Tertiary, Colors.Blue, Colors.Secondary, Colors.Surface, defaultColor, Colors.SurfaceVariant, Colors.Error, Colors.OnSurface, defaultColor, Colors.OnPrimary, Colors.Outline, defaultColor, q_2.b, defaultColor, q_2.b, Colors.Tertiary, Colors.DarkBlue, Colors.LightBlue, Colors.Tertiary, Colors.Container, defaultColor, Colors.OnContainer, Colors.Background, primary, 403177472);
    }

    public static final void AppTheme(boolean darkTheme, ComposableContent content, j_2 composer, int changed, int defaults) {
        // content is checked before any composer call is made.
        CommonUtils.checkParameterNotNull(content, "content");
        n_2 composerImpl = (n_2) composer;
        composerImpl.Y(-1043646656);
        int dirty;
        // Mask 14 holds the darkTheme flags. If the caller left them unset, they become 4 when
        // darkTheme is not defaulted and composerImpl.g(darkTheme) is true, and 2 otherwise. For
        // example, changed=0 and defaults=1 give dirty=2, without calling g.
        if ((changed & 14) == 0) {
            dirty = ((defaults & 1) == 0 && composerImpl.g(darkTheme) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Mask 112 holds the content flags. They are 48 when content is defaulted (defaults bit
        // 2), and otherwise 32 or 16 from composerImpl.h(content).
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.h(content) ? 32 : 16;
        }
        // 91 keeps the bits 1, 2, 8, 16 and 64, and 18 is 2|16. For example, changed=0, defaults=1
        // and h returning false give dirty=18, which passes this test.
        if ((dirty & 91) == 18 && composerImpl.A()) {
            composerImpl.S();
        } else {
            composerImpl.U();
            if ((changed & 1) != 0 && !composerImpl.z()) {
                composerImpl.S();
                if ((defaults & 1) != 0) {
                    // -15 clears the bits 2, 4 and 8, which drops the darkTheme flags.
                    dirty &= -15;
                }
            } else if ((defaults & 1) != 0) {
                // 48 and 32 are Configuration's UI_MODE_NIGHT_MASK and UI_MODE_NIGHT_YES.
                ComposerHook hook = o_2.a;
                // Defaulted: follow the system night mode.
                darkTheme = (((Configuration) composerImpl.l(j0_2.a)).uiMode & 48) == 32;
                dirty &= -15;
            }
            composerImpl.u();
            ComposerHook hook = o_2.a;
            // Binds a new Spacing to LocalSpacing and passes the chosen scheme, content and dirty
            // to ThemeKt$AppTheme$1, which t8_2.n wraps with key 748678144.
            w_2.a(new b1_2[]{LocalSpacings.LocalSpacing.b(new Spacing())}, t8_2.n(composerImpl, 748678144, new ThemeKt$AppTheme$1(darkTheme ? DarkColorScheme : LightColorScheme, content, dirty)), composerImpl, 56);
        }
        // The stored lambda captures the original changed and defaults, not dirty, so a rerun
        // recomputes the flags. When v() returns null, nothing is stored.
        d1_2 scope = composerImpl.v();
        if (scope != null) {
            scope.d = new ThemeKt$AppTheme$2(darkTheme, content, changed, defaults);
        }
    }

}
