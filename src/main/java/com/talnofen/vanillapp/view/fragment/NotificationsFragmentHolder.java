package com.talnofen.vanillapp.view.fragment;

/**
 * Holds one final reference to the NotificationsFragment passed at construction.
 */
public final class NotificationsFragmentHolder {
    public final NotificationsFragment fragment;

    public NotificationsFragmentHolder(NotificationsFragment notificationsFragment) {
        this.fragment = notificationsFragment;
    }
}
