/*
 * Holds optional filter settings for a user search; copy returns a separate instance by
 * serialising to JSON with Gson and back.
 */
package com.talnofen.vanillapp.view.fragment;

import com.google.gson.Gson;

public final class Filters {
    public Integer gender;
    public Integer maxValue;
    public Integer minValue;
    public Integer radius;
    public Integer sortOrder;

    public final Filters copy() {
        Gson gson = new Gson();
        return (Filters) gson.fromJson(gson.toJson((Object) this, Filters.class), Filters.class);
    }
}
