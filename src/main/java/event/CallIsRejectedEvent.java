/*
 * Immutable value object describing a rejected call by sender user id, session id and a busy flag,
 * with field-wise equality, a matching hash and a debug string. The constructor's boolean argument
 * is stored as isBusy. Equality checks the id first, then the session through
 * CommonUtils.equalsNullSafe, then the flag.
 */
package event;

import com.talnofen.vanillapp.util.CommonUtils;

/**
 * Published when call is rejected
 */
public final class CallIsRejectedEvent {
    public final int senderUserId;
    public final String sessionId;
    public final boolean isBusy;
    public CallIsRejectedEvent(int i, String str, boolean rejectedByBusy) {
        this.senderUserId = i;
        this.sessionId = str;
        this.isBusy = rejectedByBusy;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof CallIsRejectedEvent))
            return false;
        CallIsRejectedEvent other = (CallIsRejectedEvent) obj;
        if (this.senderUserId != other.senderUserId)
            return false;
        if (!CommonUtils.equalsNullSafe(this.sessionId, other.sessionId))
            return false;
        if (this.isBusy != other.isBusy)
            return false;
        return true;
    }

    /**
     * The hash is ((senderUserId*31) + session hash)*31 + flag bit. For example, id 2, a session
     * hashing to 10 and busy true give (62+10)*31+1 = 2233.
     */
    public int hashCode() {
        return ((((this.senderUserId * 31) + this.sessionId.hashCode()) * 31)
                + (this.isBusy ? 1 : 0));
    }

    public String toString() {
        return new StringBuilder()
                .append("CallIsRejectedEvent(senderUserId=")
                .append(this.senderUserId)
                .append(", sessionId=")
                .append(this.sessionId)
                .append(", isBusy=")
                .append(this.isBusy)
                .append(")")
                .toString();
    }
}
