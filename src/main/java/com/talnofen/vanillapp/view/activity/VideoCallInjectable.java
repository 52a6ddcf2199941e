/*
 * Marker type; ActivityBase1 casts the generated component for index 6 to it.
 */
package com.talnofen.vanillapp.view.activity;

public interface VideoCallInjectable {
}
