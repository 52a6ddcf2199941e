/*
 * Declares an empty interface that defines no methods or constants.
 */
package com.talnofen.vanillapp.view.activity;

public interface ActionCallback {
}
