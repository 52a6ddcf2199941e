package com.google.android.gms.internal.mlkit_common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.tabs.TabLayout;
import com.talnofen.vanillapp.R;

/**
 * App helpers for short messages, the app's settings screen and tab layouts.
 */
public final class u5_2 {

    private u5_2() {
    }

    /**
     * Long-press on a tab would show its tooltip; the callers clear the tooltip texts first, and
     * this stops the long-press itself on every tab.
     */
    public static void a(TabLayout tabLayout) {
        for (int index = 0; index < tabLayout.getTabCount(); index++) {
            TabLayout.Tab tab = tabLayout.getTabAt(index);
            if (tab != null) {
                tab.view.setLongClickable(false);
            }
        }
    }

    /**
     * Opens this app's page in the system settings, where the user can grant denied permissions.
     */
    public static void f(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Resolves a theme attribute, throwing with the component name when the theme lacks it.
     */
    public static TypedValue j(int attributeResId, Context context, String errorMessageComponent) {
        return MaterialAttributes.resolveTypedValueOrThrow(context, attributeResId, errorMessageComponent);
    }

    /** Shows the string resource as a short toast. */
    public static void l(Context context, int messageResId) {
        Toast.makeText(context, messageResId, Toast.LENGTH_SHORT).show();
    }

    /** Shows the text as a short toast. */
    public static void m(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Shows the generic error message. */
    public static void n(Context context) {
        Toast.makeText(context, R.string.an_error_has_occurred, Toast.LENGTH_SHORT).show();
    }
}
