package com.google.android.gms.internal.mlkit_common;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.Set;

/**
 * Hilt fragment helpers.
 */
public final class i6 {

    private i6() {
    }

    /**
     * Whether the app turned off Hilt's fragment getContext fix, through a
     * DisableFragmentGetContextFix flag on its component. With the fix off, a detached Hilt
     * fragment keeps returning its context wrapper. No flag bound means false.
     */
    public static boolean c(Context context) {
        if (context == null) {
            return false;
        }
        Object application = context.getApplicationContext();
        if (!(application instanceof GeneratedComponentManager)) {
            return false;
        }
        Object component = ((GeneratedComponentManager<?>) application).generatedComponent();
        if (!(component instanceof FragmentGetContextFix.FragmentGetContextFixEntryPoint)) {
            return false;
        }
        Set<Boolean> flags = ((FragmentGetContextFix.FragmentGetContextFixEntryPoint) component).getDisableFragmentGetContextFix();
        return flags != null && !flags.isEmpty() && flags.iterator().next();
    }
}
