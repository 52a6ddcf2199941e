/*
 * Four composable UI functions. ActivityStatusBar lays out a padded row holding the onBackPressed
 * call, a spacing element and ActivityTitle; ActivityTitle wraps its text content in
 * Theme.AppTheme; BooleanSetting lays out a row with a column of title and description text
 * followed by the checked/onCheckedChange control; DateText draws one styled text with optional
 * modifier and color. Every function casts the composer to n_2, and all except BooleanSetting
 * build a bitmask from `changed` using three bits per parameter. Each function ends by storing a
 * new object holding its arguments on the scope from v(), when v() returns one.
 */
package com.talnofen.vanillapp.composable;

import androidx.compose.foundation.layout.p_2;
import androidx.compose.foundation.layout.r_2;
import androidx.compose.foundation.layout.y_2;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.material3.q_2;
import androidx.compose.runtime.d1_2;
import androidx.compose.runtime.j1_2;
import androidx.compose.runtime.j_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.v1_2;
import androidx.compose.ui.e_2;
import androidx.compose.ui.layout.k_2;
import androidx.compose.ui.layout.v_2;
import androidx.compose.ui.m_2;
import androidx.compose.ui.node.g_2;
import androidx.compose.ui.platform.d2_2;
import androidx.compose.ui.platform.g1_2;
import androidx.compose.ui.platform.z0_2;
import androidx.compose.ui.text.s_2;
import androidx.compose.ui.unit.LayoutDirection;

import com.google.android.gms.internal.mlkit_language_id_common.t8_2;
import com.talnofen.vanillapp.R;
import com.talnofen.vanillapp.ui.LocalSpacings;
import com.talnofen.vanillapp.ui.Theme;
import com.talnofen.vanillapp.util.CommonUtils;

import kotlinx.coroutines.w_2;

import uh.f_2;

public abstract class ComposablesKt {
    public static final void ActivityStatusBar(final String text, final uh.a_2 onBackPressed, j_2 composer, final int changed) {
        int i;
        CommonUtils.checkParameterNotNull(text, "text");
        CommonUtils.checkParameterNotNull(onBackPressed, "onBackPressed");
        n_2 composerImpl = (n_2) composer;
        composerImpl.Y(1788810097);
        
        // Only when the caller left text's slot (bits 1-3, mask 14) empty is f(text) consulted:
        // true gives 4 and false gives 2, and the caller's other bits are kept by OR-ing changed
        // back in.
        if ((changed & 14) == 0) {
            if (composerImpl.f(text)) i = 4;
            else i = 2;
            i |= changed;
        } else {
            i = changed;
        }
        // onBackPressed uses bits 4-6 (mask 112): h true gives 32, false gives 16. Both text
        // branches already put changed into i, so it is not OR-ed again.
        if ((changed & 112) == 0) {
            i |= composerImpl.h(onBackPressed) ? 32 : 16;
        }
        int i3 = i;
        // Mask 91 (0b1011011) equals 18 (0b0010010) only when both slots hold the value-2 pattern;
        // for example, changed = 0 with f and h false gives i = 2 | 16 = 18. If A() is then also
        // true, the else branch only calls S(). In every other case the row is emitted.
        if ((i3 & 91) != 18 || !composerImpl.A()) {
            f_2 logger = o_2.a;
            // Medium spacing is applied on all four sides of the row modifier through r_2.
            float spacing = LocalSpacings.getSpacing(composerImpl).medium;
            m_2 $this$statusBarModifier$iv$iv$iv = z_2.b(androidx.compose.ui.j_2.V);
            CommonUtils.checkParameterNotNull($this$statusBarModifier$iv$iv$iv, "$this$padding");
            uh.c_2 inspectorInfo = g1_2.a;
            m_2 paddedModifier = $this$statusBarModifier$iv$iv$iv.j(new r_2(spacing, spacing, spacing, spacing));
            e_2 alignment$iv = u5.c_2.b0;
            composerImpl.X(693286680);
            androidx.compose.foundation.layout.c_2 horizontalArrangement$iv = androidx.compose.foundation.layout.f_2.a;
            v_2 rowMeasurePolicy$iv = y_2.a(alignment$iv, composerImpl);
            composerImpl.X(-1323940314);
            // Density, layout direction and view configuration are read from z0_2 locals before
            // the node is opened, so the four b_2.t calls below can pair each value with its g_2
            // setter.
            final t0.b_2 localDensity = (t0.b_2) composerImpl.l(z0_2.e);
            final LayoutDirection localLayoutDirection = (LayoutDirection) composerImpl.l(z0_2.k);
            final d2_2 localViewConfiguration = (d2_2) composerImpl.l(z0_2.p);
            uh.a_2 nodeFactory = g_2.b;
            androidx.compose.runtime.internal.b_2 modifierContent = k_2.g(paddedModifier);
            
            // If the composer's a field is not a d_2, d_2.n() is called and the method throws
            // instead of emitting a node.
            if (!(composerImpl.a instanceof androidx.compose.runtime.d_2)) {
                com.bumptech.glide.d_2.n();
                throw null;
            }
            composerImpl.a0();
            // L chooses the path: m(nodeFactory) receives the factory, otherwise k0() is called.
            if (composerImpl.L) {
                composerImpl.m(nodeFactory);
            } else {
                composerImpl.k0();
            }
            composerImpl.x = false;
            // Setters are applied in the order measure policy (e), density (d), layout direction
            // (f), view configuration (g); BooleanSetting repeats the same pairing for its row and
            // its column.
            com.bumptech.glide.b_2.t(composerImpl, rowMeasurePolicy$iv, g_2.e);
            com.bumptech.glide.b_2.t(composerImpl, localDensity, g_2.d);
            com.bumptech.glide.b_2.t(composerImpl, localLayoutDirection, g_2.f);
            com.bumptech.glide.b_2.t(composerImpl, localViewConfiguration, g_2.g);
            composerImpl.s();
            modifierContent.p(new j1_2(composerImpl), composerImpl, 0);
            composerImpl.X(2058660585);
            
            // onBackPressed is the first argument here, so its slot bits 4-6 are shifted down by 3
            // into bits 1-3; for example, i3 with bit 32 set yields 4.
            androidx.compose.material3.e_2.a(onBackPressed, z_2.d(z_2.c(androidx.compose.ui.j_2.V, 55), 40), false, null, null, ActivityStatusBarSingletons.statusBarLambda, composerImpl, ((i3 >> 3) & 14) | 196656, 28);
            // An element built from the medium spacing is emitted between that call and the title.
            he.j_2.c(z_2.d(androidx.compose.ui.j_2.V, LocalSpacings.getSpacing(composerImpl).medium), composerImpl);
            // Only text's slot (i3 & 14) is forwarded, because ActivityTitle takes its arguments
            // in the order changed, composer, text.
            ActivityTitle(i3 & 14, composerImpl, text);
            // These four t calls close, in reverse order, the X(2058660585) group, the node opened
            // by a0 (the true call), X(-1323940314) and X(693286680); they must stay paired with
            // those openings.
            composerImpl.t(false);
            composerImpl.t(true);
            composerImpl.t(false);
            composerImpl.t(false);
        } else {
            composerImpl.S();
        }
        // v() may return null. Only a non-null scope gets d set, to an object holding text,
        // onBackPressed and the original changed rather than i3.
        d1_2 scope = composerImpl.v();
        if (scope != null) {
            scope.d = new ActivityStatusBarKt$ActivityStatusBar$2(text, onBackPressed, changed);
        }
    }
    public static final void ActivityTitle(final int changed, j_2 composer, final String text) {
        int i;
        CommonUtils.checkParameterNotNull(text, "text");
        n_2 composerImpl = (n_2) composer;
        composerImpl.Y(-882826211);
        // This is the same slot scheme as ActivityStatusBar, for the single text parameter.
        if ((changed & 14) == 0) {
            if (composerImpl.f(text)) i = 4;
            else i = 2;
            i |= changed;
        } else {
            i = changed;
        }
        // Mask 11 (0b1011) equals 2 only when text's slot holds the value 2; for example, changed
        // = 0 with f(text) false gives i = 2. If A() is also true, only S() runs.
        if ((i & 11) != 2 || !composerImpl.A()) {
            f_2 logger = o_2.a;
            // The text and the computed bits i are captured by ActivityTitleKt$ActivityTitle$1,
            // wrapped by t8_2.n, and handed to Theme.AppTheme as its second argument.
            Theme.AppTheme(false, t8_2.n(composerImpl, 1054811411, new ActivityTitleKt$ActivityTitle$1(text, i)), composerImpl, 48, 1);
        } else {
            composerImpl.S();
        }
        d1_2 scope = composerImpl.v();
        if (scope != null) {
            scope.d = new ActivityTitleKt$ActivityTitle$2(text, changed);
        }
    }
    /**
     * No bitmask is built from changed and there is no early-exit branch, so the row is emitted on
     * every call; changed is only stored in the scope object at the end.
     */
    public static final void BooleanSetting(final BooleanSettingConfig data, j_2 composer, final int changed) {
        CommonUtils.checkParameterNotNull(data, "data");
        n_2 composerImpl = (n_2) composer;
        composerImpl.Y(416913310);
        f_2 logger = o_2.a;
        // Padding is passed to r_2 as (large, medium, large, medium) spacing.
        float horizontalPadding = LocalSpacings.getSpacing(composerImpl).large;
        float verticalPadding = LocalSpacings.getSpacing(composerImpl).medium;
        uh.c_2 inspectorInfo = g1_2.a;
        r_2 paddingModifier = new r_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        androidx.compose.ui.j_2.V.j(paddingModifier);
        m_2 rowModifier = z_2.b(paddingModifier);
        composerImpl.X(693286680);
        androidx.compose.foundation.layout.c_2 horizontalArrangement = androidx.compose.foundation.layout.f_2.a;
        v_2 rowMeasurePolicy = y_2.a(u5.c_2.a0, composerImpl);
        composerImpl.X(-1323940314);
        // The three local keys, and the g_2 setters below, are kept in variables because the inner
        // column reads and applies the same ones.
        v1_2 localDensityKey = z0_2.e;
        final t0.b_2 rowDensity = (t0.b_2) composerImpl.l(localDensityKey);
        v1_2 localLayoutDirectionKey = z0_2.k;
        final LayoutDirection rowLayoutDirection = (LayoutDirection) composerImpl.l(localLayoutDirectionKey);
        v1_2 localViewConfigurationKey = z0_2.p;
        final d2_2 rowViewConfiguration = (d2_2) composerImpl.l(localViewConfigurationKey);
        uh.a_2 nodeFactory = g_2.b;
        androidx.compose.runtime.internal.b_2 rowContent = k_2.g(rowModifier);
        // hasApplier is computed once and tested again for the column; composerImpl2 below is the
        // same object, so the value still holds.
        boolean hasApplier = composerImpl.a instanceof androidx.compose.runtime.d_2;
        if (!hasApplier) {
            com.bumptech.glide.d_2.n();
            throw null;
        }
        composerImpl.a0();
        if (composerImpl.L) {
            composerImpl.m(nodeFactory);
        } else {
            composerImpl.k0();
        }
        composerImpl.x = false;
        uh.e_2 setMeasurePolicy = g_2.e;
        com.bumptech.glide.b_2.t(composerImpl, rowMeasurePolicy, setMeasurePolicy);
        uh.e_2 setDensity = g_2.d;
        com.bumptech.glide.b_2.t(composerImpl, rowDensity, setDensity);
        uh.e_2 setLayoutDirection = g_2.f;
        com.bumptech.glide.b_2.t(composerImpl, rowLayoutDirection, setLayoutDirection);
        uh.e_2 setViewConfiguration = g_2.g;
        com.bumptech.glide.b_2.t(composerImpl, rowViewConfiguration, setViewConfiguration);
        composerImpl.s();
        rowContent.p(new j1_2(composerImpl), composerImpl, 0);
        composerImpl.X(2058660585);
        if (1.0f <= 0.0f) {
            throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
        }
        p_2 weightModifier = new p_2(true);
        n_2 composerImpl2 = composerImpl;
        composerImpl2.X(-483455358);
        // The column repeats the row's steps in the same order: measure policy, locals, applier
        // check, node open, four setters, content, then the inner group.
        v_2 columnMeasurePolicy = androidx.compose.foundation.layout.m_2.a(composerImpl2);
        composerImpl2.X(-1323940314);
        final t0.b_2 columnDensity = (t0.b_2) composerImpl2.l(localDensityKey);
        final LayoutDirection columnLayoutDirection = (LayoutDirection) composerImpl2.l(localLayoutDirectionKey);
        final d2_2 columnViewConfiguration = (d2_2) composerImpl2.l(localViewConfigurationKey);
        androidx.compose.runtime.internal.b_2 columnContent = k_2.g(weightModifier);
        if (!hasApplier) {
            com.bumptech.glide.d_2.n();
            throw null;
        }
        composerImpl2.a0();
        if (composerImpl2.L) {
            composerImpl2.m(nodeFactory);
        } else {
            composerImpl2.k0();
        }
        composerImpl2.x = false;
        com.bumptech.glide.b_2.t(composerImpl2, columnMeasurePolicy, setMeasurePolicy);
        com.bumptech.glide.b_2.t(composerImpl2, columnDensity, setDensity);
        com.bumptech.glide.b_2.t(composerImpl2, columnLayoutDirection, setLayoutDirection);
        com.bumptech.glide.b_2.t(composerImpl2, columnViewConfiguration, setViewConfiguration);
        composerImpl2.s();
        columnContent.p(new j1_2(composerImpl2), composerImpl2, 0);
        composerImpl2.X(2058660585);
        // Title text uses typography field i and R.color.gray_dark; description uses field m and
        // R.color.gray, with an element built from the small spacing between them.
        String titleText = data.title;
        v1_2 localTypography = androidx.compose.material3.r_2.a;
        s_2 titleStyle = ((q_2) composerImpl2.l(localTypography)).i;
        androidx.compose.material3.o_2.b(titleText, null, w_2.f(R.color.gray_dark, composerImpl2), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, titleStyle, composerImpl2, 0, 0, 32762);
        he.j_2.c(z_2.c(androidx.compose.ui.j_2.V, LocalSpacings.getSpacing(composerImpl2).small), composerImpl2);
        String descriptionText = data.description;
        s_2 descriptionStyle = ((q_2) composerImpl2.l(localTypography)).m;
        long descriptionColor = w_2.f(R.color.gray, composerImpl2);
        androidx.compose.material3.o_2.b(descriptionText, null, descriptionColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, descriptionStyle, composerImpl2, 0, 0, 32762);
        // These four t calls close the column's groups in reverse order, so the spacing element
        // and control that follow sit outside the column but inside the row.
        composerImpl2.t(false);
        composerImpl2.t(true);
        composerImpl2.t(false);
        composerImpl2.t(false);
        he.j_2.c(z_2.d(androidx.compose.ui.j_2.V, LocalSpacings.getSpacing(composerImpl2).large), composerImpl2);
        // The control receives data.checked and data.onCheckedChange unchanged from the config.
        androidx.compose.material3.n_2.a(data.checked, data.onCheckedChange, null, null, false, null, null, composerImpl2, 0, 124);
        // The final four t calls close the row's groups, mirroring its X calls and node.
        composerImpl2.t(false);
        composerImpl2.t(true);
        composerImpl2.t(false);
        composerImpl2.t(false);
        d1_2 scope = composerImpl2.v();
        if (scope != null) {
            scope.d = new BooleanSettingKt$BooleanSetting$2(data, changed);
        }
    }
    /**
     * defaults is a bit set: bit 2 marks the modifier and bit 4 the color as omitted, and both are
     * filled in below; bit 1 only sets text's slot to 6.
     */
    public static final void DateText(String text, m_2 modifier, long color, j_2 composer, int changed, int defaults) {
        int dirty;
        m_2 currentModifier;
        CommonUtils.checkParameterNotNull(text, "text");
        n_2 composerImpl = (n_2) composer;
        composerImpl.Y(1958622521);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (composerImpl.f(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
            currentModifier = modifier;
        } else if ((changed & 112) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.f(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        if ((changed & 896) == 0) {
            // The color slot becomes 256 only when color was not defaulted and e(color) is true,
            // otherwise 128; for example, defaults = 4 always gives 128.
            dirty |= ((defaults & 4) == 0 && composerImpl.e(color)) ? 256 : 128;
        }
        // Mask 731 equals 146 (0b0010010010) only when all three slots hold the value-2 pattern,
        // that is text 2, modifier 16 and color 128.
        if ((dirty & 731) != 146 || !composerImpl.A()) {
            composerImpl.U();
            // Defaults are filled in when bit 0 of changed is clear or z() is true: the modifier
            // becomes j_2.V, the color comes from R.color.lightGray, and dirty &= -897 (the
            // inverse of 896) clears the color slot. In the else branch the passed modifier and
            // color are kept, but the color slot is still cleared.
            if ((changed & 1) == 0 || composerImpl.z()) {
                if (modifierDefault != 0) {
                    currentModifier = androidx.compose.ui.j_2.V;
                }
                if ((defaults & 4) != 0) {
                    color = w_2.f(R.color.lightGray, composerImpl);
                    dirty &= -897;
                }
            } else {
                composerImpl.S();
                if ((defaults & 4) != 0) {
                    dirty &= -897;
                }
            }
            composerImpl.u();
            f_2 logger = o_2.a;
            s_2 style = ((q_2) composerImpl.l(androidx.compose.material3.r_2.a)).o;
            // Text, modifier and color are the first three arguments, so their slots pass through
            // in place via masks 14, 112 and 896, OR-ed with fixed flags; the style is typography
            // field o with weight v_2.b0.
            androidx.compose.material3.o_2.b(text, currentModifier, color, 0L, null, androidx.compose.ui.text.font.v_2.b0, null, he.j_2.o(0.2), null, null, 0L, 0, false, 0, null, style, composerImpl, (dirty & 14) | 12779520 | (dirty & 112) | (dirty & 896), 0, 32600);
        } else {
            composerImpl.S();
        }
        d1_2 scope = composerImpl.v();
        if (scope != null) {
            // The scope object receives currentModifier and color as resolved above, together with
            // the original changed and defaults.
            scope.d = new DateTextKt$DateText$1(text, currentModifier, color, changed, defaults);
        }
    }
}
