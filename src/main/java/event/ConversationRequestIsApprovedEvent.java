/*
 * Immutable wrapper around a single UserConversation, whose equality, hashing and string form all
 * delegate to that conversation. Two events are equal exactly when their conversations match
 * through CommonUtils.equalsNullSafe. The hash is the conversation's own hashCode, so the event
 * behaves in hash collections like the conversation it wraps.
 */
package event;

import com.talnofen.vanillapp.model.conversation.UserConversation;
import com.talnofen.vanillapp.util.CommonUtils;

/**
 * Published when a conversation request is approved
 */
public final class ConversationRequestIsApprovedEvent {
    public final UserConversation userConversation;
    public ConversationRequestIsApprovedEvent(UserConversation conversation) {
        this.userConversation = conversation;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ConversationRequestIsApprovedEvent))
            return false;
        ConversationRequestIsApprovedEvent other = (ConversationRequestIsApprovedEvent) obj;
        if (!CommonUtils.equalsNullSafe(this.userConversation, other.userConversation))
            return false;
        return true;
    }

    public int hashCode() {
        return this.userConversation.hashCode();
    }

    public String toString() {
        return new StringBuilder()
                .append("ConversationRequestIsApprovedEvent(userConversation=")
                .append(this.userConversation)
                .append(")")
                .toString();
    }
}
