/*
 * Holds the reply that carries a conversation's messages: the conversation id, the message list
 * read from user_messages, the other user, an approval value, a read date and two block flags. All
 * of them are read-only once Gson fills them.
 */
package com.talnofen.vanillapp.model.conversation;

import com.talnofen.vanillapp.model.BaseResponse;
import com.talnofen.vanillapp.model.user.User;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/** Get messages response. */
public final class MessagesResponse extends BaseResponse {
  public static final int $stable = 8;

  /**
   * The conversation id is a String here, while UserConversation and the approval reply hold it as
   * a number, so comparing ids across these classes needs a conversion.
   */
  @SerializedName("conversation_id")
  private String conversationId;

  @SerializedName("user_messages")
  private List<Message> messages;

  @SerializedName("receiver_user")
  private User receiverUser;

  @SerializedName("approved")
  private int approved;

  @SerializedName("receiver_read_date")
  private String receiverReadDate;

  @SerializedName("has_blocked_me")
  private boolean isHasBlockedMe;

  @SerializedName("is_blocked_by_me")
  private boolean isBlockedByMe;

  public final int getApproved() {
    return approved;
  }

  public final String getConversationId() {
    return conversationId;
  }

  public final List<Message> getMessages() {
    return messages;
  }

  public final String getReceiverReadDate() {
    return receiverReadDate;
  }

  public final User getReceiverUser() {
    return receiverUser;
  }

  public final boolean isBlockedByMe() {
    return isBlockedByMe;
  }

  public final boolean isHasBlockedMe() {
    return isHasBlockedMe;
  }
}
