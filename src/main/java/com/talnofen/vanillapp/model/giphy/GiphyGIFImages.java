package com.talnofen.vanillapp.model.giphy;

import td.b_2;

public final class GiphyGIFImages {
    public static final int $stable = 0;

    /**
     * The field name is shorter than its annotation value, so a search for fixed alone will not
     * find that value.
     */
    @b_2("fixed_width_downsampled")
    private GiphyGIFImage fixed;

    @b_2("original")
    private GiphyGIFImage original;

    public final GiphyGIFImage getFixed() {
        return this.fixed;
    }

    public final GiphyGIFImage getOriginal() {
        return this.original;
    }
}
