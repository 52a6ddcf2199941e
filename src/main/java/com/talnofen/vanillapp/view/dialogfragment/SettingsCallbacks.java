/*
 * Declares an empty interface with no methods, so implementations gain nothing from it.
 */
package com.talnofen.vanillapp.view.dialogfragment;

public interface SettingsCallbacks {
}
