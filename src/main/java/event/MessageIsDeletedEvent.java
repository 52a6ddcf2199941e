/*
 * Immutable value object naming a deleted message by receiver user id and message id, equal only
 * when both ids match.
 */
package event;

/**
 * Published when a message is deleted
 */
public final class MessageIsDeletedEvent {
    public final int receiverUserId;
    public final int messageId;
    public MessageIsDeletedEvent(int i, int i2) {
        this.receiverUserId = i;
        this.messageId = i2;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof MessageIsDeletedEvent))
            return false;
        MessageIsDeletedEvent other = (MessageIsDeletedEvent) obj;

        if (this.receiverUserId != other.receiverUserId)
            return false;

        if (this.messageId != other.messageId)
            return false;

        return true;
    }

    /**
     * Combines as receiverUserId*31 + messageId, so receiver 2 with message 5 gives 67. Different
     * pairs can collide: (0, 31) and (1, 0) both give 31, and equality then tells them apart.
     */
    public int hashCode() {
        return (this.receiverUserId * 31)
                + this.messageId;
    }

    public String toString() {
        return new StringBuilder()
                .append("MessageIsDeletedEvent(receiverUserId=")
                .append(this.receiverUserId)
                .append(", messageId=")
                .append(this.messageId)
                .append(")")
                .toString();
    }
}
