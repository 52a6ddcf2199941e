package com.google.android.gms.internal.mlkit_common;

import android.graphics.Bitmap;

/**
 * Bitmap sizing for uploads: shrinks a picture to fit a box, keeping its proportions.
 */
public final class r5_2 {

    private r5_2() {
    }

    /**
     * Scales bitmap down so it fits in maxWidth x maxHeight; a bitmap that already fits is
     * returned as it is.
     */
    public static Bitmap c(Bitmap bitmap, int maxWidth, int maxHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width <= maxWidth && height <= maxHeight) {
            return bitmap;
        }
        float scale = Math.min((float) maxWidth / width, (float) maxHeight / height);
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
    }
}
