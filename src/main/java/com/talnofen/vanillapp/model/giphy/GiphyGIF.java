/*
 * Wraps the images object of one GIF entry as Gson reads it from the images key.
 */
package com.talnofen.vanillapp.model.giphy;

import com.google.gson.annotations.SerializedName;

public final class GiphyGIF {
    public static final int $stable = 0;

    /**
     * Null when the entry has no images key.
     */
    @SerializedName("images")
    private GiphyGIFImages giphyGIFImages;

    public final GiphyGIFImages getGiphyGIFImages() {
        return this.giphyGIFImages;
    }
}
