/*
 * Immutable value object holding the sender user id of an approved conversation request. Equality
 * compares that id alone, and the hash is the id itself, so equal ids always give the same hash
 * and distinct ids never share one.
 */
package event;

/**
 * Published when this user's conversation requests have been approved
 */
public final class OwnConversationRequestIsApprovedEvent {
    public final int senderUserId;
    public OwnConversationRequestIsApprovedEvent(int i) {
        this.senderUserId = i;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof OwnConversationRequestIsApprovedEvent))
            return false;
        if (this.senderUserId != ((OwnConversationRequestIsApprovedEvent) obj).senderUserId)
            return false;
        return true;
    }

    public int hashCode() {
        return this.senderUserId;
    }

    public String toString() {
        return new StringBuilder().append("OwnConversationRequestIsApprovedEvent(senderUserId=")
                .append(this.senderUserId).append(")").toString();
    }
}
