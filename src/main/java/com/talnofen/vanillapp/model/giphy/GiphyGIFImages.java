package com.talnofen.vanillapp.model.giphy;

import com.google.gson.annotations.SerializedName;

/**
 * Holds two renditions of one GIF, read by Gson from the fixed_width_downsampled and original
 * keys.
 */
public final class GiphyGIFImages {
    public static final int $stable = 0;

    /**
     * The field name differs from its JSON key; the annotation controls the mapping, so renaming
     * the field keeps parsing intact.
     */
    @SerializedName("fixed_width_downsampled")
    private GiphyGIFImage fixed;

    @SerializedName("original")
    private GiphyGIFImage original;

    public final GiphyGIFImage getFixed() {
        return this.fixed;
    }

    public final GiphyGIFImage getOriginal() {
        return this.original;
    }
}
