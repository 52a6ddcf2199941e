package com.talnofen.vanillapp.model.giphy;

import td.b_2;

/**
 * images has no setter, and no code in this class assigns it.
 */
public final class GiphyGIF {
    public static final int $stable = 0;

    @b_2("images")
    private GiphyGIFImages giphyGIFImages;

    public final GiphyGIFImages getGiphyGIFImages() {
        return this.giphyGIFImages;
    }
}
