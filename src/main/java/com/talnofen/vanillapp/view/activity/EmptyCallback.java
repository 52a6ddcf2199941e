/*
 * Empty interface with no methods; implementing it adds no behavior.
 */
package com.talnofen.vanillapp.view.activity;

public interface EmptyCallback {
}
