/*
 * Immutable value object carrying a selected tab position. Equality compares the position, and the
 * hash returns it directly, so position 2 hashes to 2 and different positions never collide.
 */
package event;

/**
 * Published when a tab is selected
 */
public final class TabSelectedEvent {
    public final int position;
    public TabSelectedEvent(int i) {
        this.position = i;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof TabSelectedEvent))
            return false;

        if (this.position != ((TabSelectedEvent) obj).position)
            return false;

        return true;
    }

    public int hashCode() {
        return this.position;
    }

    public String toString() {
        return new StringBuilder()
                .append("TabSelectedEvent(position=")
                .append(this.position)
                .append(")")
                .toString();
    }
}
