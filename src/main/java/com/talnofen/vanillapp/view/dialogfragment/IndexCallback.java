/*
 * Callback that receives a chosen integer index through its single method.
 */
package com.talnofen.vanillapp.view.dialogfragment;

public interface IndexCallback {
    public void onIndexSelected(int index);
}
