/*
 * Declares an empty interface; implementing it adds no methods or state.
 */
package com.talnofen.vanillapp.view.activity;

public interface ActivityMarker2 {
}
