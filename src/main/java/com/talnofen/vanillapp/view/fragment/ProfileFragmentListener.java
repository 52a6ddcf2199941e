package com.talnofen.vanillapp.view.fragment;

/**
 * An empty interface with no methods for implementers to provide.
 */
public interface ProfileFragmentListener {
}
