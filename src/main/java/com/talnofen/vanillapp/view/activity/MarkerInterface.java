/*
 * Declares no members, so implementing it adds no methods or behaviour.
 */
package com.talnofen.vanillapp.view.activity;

public interface MarkerInterface {
}
