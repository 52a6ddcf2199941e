package com.google.android.gms.internal.mlkit_common;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.talnofen.vanillapp.R;

/**
 * Short messages shown from a fragment or dialog fragment. A fragment no longer attached shows
 * nothing.
 */
public final class y5_2 {

    private y5_2() {
    }

    /** Shows the string resource as a short toast. */
    public static void s(int messageResId, Fragment fragment) {
        if (fragment.getContext() != null) {
            Toast.makeText(fragment.getContext(), messageResId, Toast.LENGTH_SHORT).show();
        }
    }

    /** Shows the text as a short toast. */
    public static void t(Fragment fragment, String message) {
        if (fragment.getContext() != null) {
            Toast.makeText(fragment.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /** Shows the generic error message. */
    public static void u(Fragment fragment) {
        if (fragment.getContext() != null) {
            Toast.makeText(fragment.getContext(), R.string.an_error_has_occurred, Toast.LENGTH_SHORT).show();
        }
    }
}
