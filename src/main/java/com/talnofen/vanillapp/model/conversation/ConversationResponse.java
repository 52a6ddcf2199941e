/*
 * Holds one conversation as the server returns it: the UserConversation summary, its messages, the
 * other user and two block flags. Gson fills them all, and this class only reads them.
 */
package com.talnofen.vanillapp.model.conversation;

import com.talnofen.vanillapp.model.BaseResponse;
import com.talnofen.vanillapp.model.user.User;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/** Conversation response with its messages and receiver user. */
public final class ConversationResponse extends BaseResponse {
  public static final int $stable = 8;

  @SerializedName("conversation")
  private UserConversation conversation;

  @SerializedName("is_blocked_by_me")
  private boolean isBlockedByMe;

  /**
   * The has_blocked_me key maps to isHasBlockedMe. The two block flags are separate booleans, and
   * each stays false when its key is missing.
   */
  @SerializedName("has_blocked_me")
  private boolean isHasBlockedMe;

  @SerializedName("messages")
  private List<Message> messages;

  @SerializedName("receiver_user")
  private User receiverUser;

  public final UserConversation getConversation() {
    return conversation;
  }

  public final List<Message> getMessages() {
    return messages;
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
