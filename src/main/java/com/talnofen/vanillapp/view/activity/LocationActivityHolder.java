package com.talnofen.vanillapp.view.activity;

/**
 * Holds a LocationActivity reference and adds no behavior of its own.
 */
public final class LocationActivityHolder {
    public final LocationActivity activity;

    public LocationActivityHolder(LocationActivity locationActivity) {
        this.activity = locationActivity;
    }
}
