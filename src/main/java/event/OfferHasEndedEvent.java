/*
 * Immutable value object marking an ended offer by sender user id and session id. Equality checks
 * the id first and then the session through CommonUtils.equalsNullSafe, and the hash mixes the
 * same two fields.
 */
package event;

import com.talnofen.vanillapp.util.CommonUtils;

/**
 * Published when an offer has ended
 */
public final class OfferHasEndedEvent {
    public final int senderUserId;
    public final String sessionId;
    public OfferHasEndedEvent(int i, String str) {
        this.senderUserId = i;
        this.sessionId = str;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof OfferHasEndedEvent))
            return false;
        OfferHasEndedEvent other = (OfferHasEndedEvent) obj;

        if (this.senderUserId != other.senderUserId)
            return false;

        if (!CommonUtils.equalsNullSafe(this.sessionId, other.sessionId))
            return false;

        return true;
    }

    /**
     * Computed as senderUserId*31 plus the session string's hash, so sender 3 with a session
     * hashing to 100 gives 193.
     */
    public int hashCode() {
        return (this.senderUserId * 31)
                + this.sessionId.hashCode();
    }

    public String toString() {
        return new StringBuilder()
                .append("OfferHasEndedEvent(senderUserId=")
                .append(this.senderUserId)
                .append(", sessionId=")
                .append(this.sessionId)
                .append(")")
                .toString();
    }
}
