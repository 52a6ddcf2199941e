package com.talnofen.vanillapp.view.fragment;

/**
 * Holds one final reference to the ConversationsFragment passed at construction.
 */
public final class ConversationsFragmentHolder {
    public final ConversationsFragment fragment;

    public ConversationsFragmentHolder(ConversationsFragment conversationsFragment) {
        this.fragment = conversationsFragment;
    }
}
