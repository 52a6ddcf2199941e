package com.talnofen.vanillapp.view.activity;

/**
 * Marker type: for index 2, ActivityBase1.injectActivity casts the activity component to it.
 */
public interface FullScreenCallMarker {
}
