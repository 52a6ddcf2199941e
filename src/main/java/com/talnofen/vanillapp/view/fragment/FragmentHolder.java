/*
 * Holds one LiveChatFragment in a final field that is set once at construction.
 */
package com.talnofen.vanillapp.view.fragment;

public final class FragmentHolder {
    public final LiveChatFragment fragment;

    public FragmentHolder(LiveChatFragment f) {
        fragment = f;
    }
}
