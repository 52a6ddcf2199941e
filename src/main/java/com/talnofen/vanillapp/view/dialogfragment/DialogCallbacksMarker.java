/*
 * Marker interface with no members of its own.
 */
package com.talnofen.vanillapp.view.dialogfragment;

public interface DialogCallbacksMarker {
}
