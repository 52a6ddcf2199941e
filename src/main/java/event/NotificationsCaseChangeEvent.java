/*
 * Immutable event holding a NotificationsFragment case value. The only constructor fixes that
 * value, so every instance carries the same case and is equal to every other instance.
 */
package event;

import com.talnofen.vanillapp.view.fragment.NotificationsFragment.Companion.CASE;

import com.talnofen.vanillapp.view.fragment.NotificationsFragment;

/**
 * Published when the notification case is changed
 */
public final class NotificationsCaseChangeEvent {
    public final NotificationsFragment.Companion.CASE notificationCase;
    /**
     * No argument selects the case: every instance gets CONVERSATION_REQUESTS, which equality then
     * compares by reference.
     */
    public NotificationsCaseChangeEvent() {
        this.notificationCase = CASE.CONVERSATION_REQUESTS;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof NotificationsCaseChangeEvent))
            return false;

        if (this.notificationCase != ((NotificationsCaseChangeEvent) obj).notificationCase)
            return false;

        return true;
    }

    public int hashCode() {
        return this.notificationCase.hashCode();
    }

    public String toString() {
        return new StringBuilder().append("NotificationsCaseChangeEvent(case=").append(this.notificationCase)
                .append(")").toString();
    }
}
