// Stand-in for an internal class of the Google Mobile Ads SDK (not served). The profile tab
// creates one with its context; it only keeps the application context.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class yd0 {
    public final Context context;

    public yd0(Context context) {
        this.context = context.getApplicationContext();
    }
}
