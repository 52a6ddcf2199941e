/*
 * Immutable value object holding the sender user id for an approved follow request, compared and
 * hashed by that single int.
 */
package event;

/**
 * Published when this user's follow requests have been approved
 */
public final class OwnFollowRequestIsApprovedEvent {
    public final int senderUserId;

    public OwnFollowRequestIsApprovedEvent(int i) {
        this.senderUserId = i;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof OwnFollowRequestIsApprovedEvent))
            return false;

        if (this.senderUserId != ((OwnFollowRequestIsApprovedEvent) obj).senderUserId)
            return false;

        return true;
    }

    /**
     * Returning the id unchanged keeps hashing consistent with equality: id 12 always hashes to
     * 12, and two different ids never collide.
     */
    public int hashCode() {
        return this.senderUserId;
    }

    public String toString() {
        return new StringBuilder()
                .append("OwnFollowRequestIsApprovedEvent(senderUserId=")
                .append(this.senderUserId)
                .append(")")
                .toString();
    }
}
