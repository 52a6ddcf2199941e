/*
 * Empty interface with no members, so implementing it requires and adds nothing.
 */
package com.talnofen.vanillapp.view.activity;

public interface ActivityMarker {
}
