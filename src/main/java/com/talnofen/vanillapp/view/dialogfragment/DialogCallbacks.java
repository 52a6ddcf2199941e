/*
 * Declares an empty interface with no methods, so implementing it adds no behavior.
 */
package com.talnofen.vanillapp.view.dialogfragment;

public interface DialogCallbacks {
}
