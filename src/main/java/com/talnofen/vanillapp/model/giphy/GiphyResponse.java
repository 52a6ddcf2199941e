/*
 * Top-level result that Gson reads from a data array of GIF entries; it does not extend
 * BaseResponse.
 */
package com.talnofen.vanillapp.model.giphy;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class GiphyResponse {
    public static final int $stable = 8;

    /**
     * Null if the JSON has no data key; there is no setter.
     */
    @SerializedName("data")
    private List<GiphyGIF> data;

    public final List<GiphyGIF> getData() {
        return this.data;
    }
}
