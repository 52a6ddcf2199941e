/*
 * Declares EditMarker, an empty marker interface with no methods.
 */
package com.talnofen.vanillapp.view.activity;

public interface EditMarker {

}
