package com.google.android.gms.internal.firebase_auth_api;

import android.view.View;

/**
 * Small view helpers shared by many screens.
 */
public final class mb_2 {

    private mb_2() {
    }

    /** Hides the view so it takes no space (View.GONE). */
    public static void d(View view) {
        view.setVisibility(View.GONE);
    }

    /** Shows the view (View.VISIBLE). */
    public static void e(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** The MIME type for the file's extension, "application/octet-stream" when unknown. */
    public static String c(java.io.File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String type = dot < 0 ? null : android.webkit.MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(java.util.Locale.ROOT));
        return type != null ? type : "application/octet-stream";
    }
}
