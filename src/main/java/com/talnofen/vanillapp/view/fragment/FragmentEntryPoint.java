/*
 * Marker interface with no members; inject casts the live chat variant's component to it.
 */
package com.talnofen.vanillapp.view.fragment;

public interface FragmentEntryPoint {
}
