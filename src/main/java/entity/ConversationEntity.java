package entity;

import com.talnofen.vanillapp.model.conversation.UserConversation;

import java.util.Date;

/**
 * One row of user_conversations: the conversation id, the id of the other user, the conversation
 * itself and the date of its last message, by which the list is ordered.
 */
public final class ConversationEntity {
    public final int id;
    public final int userId;
    public UserConversation conversation;
    public Date lastMessageDate;

    public ConversationEntity(int id, int userId, UserConversation conversation, Date lastMessageDate) {
        this.id = id;
        this.userId = userId;
        this.conversation = conversation;
        this.lastMessageDate = lastMessageDate;
    }

    public final int getId() {
        return id;
    }

    public final int getUserId() {
        return userId;
    }

    public final UserConversation getConversation() {
        return conversation;
    }

    public final Date getLastMessageDate() {
        return lastMessageDate;
    }
}
