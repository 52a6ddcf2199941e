/*
 * Describes one rendition of a GIF: pixel size, an image URL and an mp4 URL, each read by Gson
 * from the key of the same name.
 */
package com.talnofen.vanillapp.model.giphy;

import com.google.gson.annotations.SerializedName;

public final class GiphyGIFImage {
    public static final int $stable = 0;

    /**
     * Stays 0 when the key is absent, so guard any use of it as a divisor in size math.
     */
    @SerializedName("height")
    private int height;

    /**
     * Read from its own key, separately from url, so the two addresses are held apart.
     */
    @SerializedName("mp4")
    private String mp4;

    @SerializedName("url")
    private String url;

    @SerializedName("width")
    private int width;

    public final int getHeight() {
        return this.height;
    }

    public final String getMp4() {
        return this.mp4;
    }

    public final String getUrl() {
        return this.url;
    }

    public final int getWidth() {
        return this.width;
    }
}
