/*
 * Holds one static lambda object, created once at class load, that ActivityStatusBar passes as
 * content alongside onBackPressed.
 */
package com.talnofen.vanillapp.composable;

import com.google.android.gms.internal.mlkit_language_id_common.t8_2;

public abstract class ActivityStatusBarSingletons {
    public static final androidx.compose.runtime.internal.b_2 statusBarLambda = t8_2.o(-1766948878, ComposableSingletons$ActivityStatusBarKt$lambda_1$1.INSTANCE, false);
}
