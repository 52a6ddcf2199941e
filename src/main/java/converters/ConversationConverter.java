package converters;

import com.google.gson.Gson;
import com.talnofen.vanillapp.model.conversation.UserConversation;

/**
 * Stores a conversation as its JSON text in the user_conversation column and reads it back.
 */
public final class ConversationConverter {
    private static final Gson GSON = new Gson();

    private ConversationConverter() {
    }

    public static UserConversation fromJson(String json) {
        return json == null ? null : GSON.fromJson(json, UserConversation.class);
    }

    public static String toJson(UserConversation conversation) {
        return conversation == null ? null : GSON.toJson(conversation);
    }
}
