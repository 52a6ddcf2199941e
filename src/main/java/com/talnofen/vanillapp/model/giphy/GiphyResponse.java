package com.talnofen.vanillapp.model.giphy;

import java.util.List;

import td.b_2;

/**
 * data has no setter and stays null unless filled from outside.
 */
public final class GiphyResponse {
    public static final int $stable = 8;

    @b_2("data")
    private List<GiphyGIF> data;

    public final List<GiphyGIF> getData() {
        return this.data;
    }
}
