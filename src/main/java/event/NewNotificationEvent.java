/*
 * Immutable value object pairing a tab index with a notification count, where two events are equal
 * only when both numbers match.
 */
package event;

/**
 * Published when a new notification is received
 */
public final class NewNotificationEvent {
    public final int tabIndex;
    public final int count;
    public NewNotificationEvent(int i, int count) {
        this.tabIndex = i;
        this.count = count;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof NewNotificationEvent))
            return false;

        NewNotificationEvent other = (NewNotificationEvent) obj;
        if (this.tabIndex != other.tabIndex)
            return false;

        if (this.count != other.count)
            return false;

        return true;
    }

    /**
     * Combines as tabIndex*31 + count, so tab 1 with count 3 hashes to 34. The int arithmetic
     * wraps silently for very large values instead of failing.
     */
    public int hashCode() {
        return (this.tabIndex * 31)
                + this.count;
    }

    public String toString() {
        return new StringBuilder()
                .append("NewNotificationEvent(tabIndex=")
                .append(this.tabIndex)
                .append(", count=")
                .append(this.count)
                .append(")")
                .toString();
    }
}
