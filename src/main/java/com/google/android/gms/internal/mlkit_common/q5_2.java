package com.google.android.gms.internal.mlkit_common;

import android.view.View;

/**
 * Fades a view between two alpha values and leaves it with the given visibility.
 */
public final class q5_2 {

    private q5_2() {
    }

    /**
     * Animates alpha from fromAlpha to toAlpha over durationMillis. The view is made visible for
     * the animation and gets endVisibility (View.VISIBLE, INVISIBLE or GONE) when it ends.
     */
    public static void a(final View view, float fromAlpha, float toAlpha, long durationMillis, final int endVisibility) {
        view.animate().cancel();
        view.setAlpha(fromAlpha);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(toAlpha).setDuration(durationMillis).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(endVisibility);
            }
        }).start();
    }
}
