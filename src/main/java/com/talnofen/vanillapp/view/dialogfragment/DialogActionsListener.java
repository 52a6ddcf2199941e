/*
 * Empty interface that declares no methods or constants.
 */
package com.talnofen.vanillapp.view.dialogfragment;

public interface DialogActionsListener {
}
