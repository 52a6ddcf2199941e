package com.talnofen.vanillapp.model.giphy;

import td.b_2;

/**
 * width and height are ints that default to 0. mp4 and url are independent strings, and either may
 * be null.
 */
public final class GiphyGIFImage {
    public static final int $stable = 0;

    @b_2("height")
    private int height;

    @b_2("mp4")
    private String mp4;

    @b_2("url")
    private String url;

    @b_2("width")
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
