package com.talnofen.vanillapp.model.conversation;

import com.talnofen.vanillapp.model.BaseResponse;
import com.talnofen.vanillapp.model.user.User;

import java.util.List;

import td.b_2;

/** Conversation response with its messages and receiver user. */
public final class ConversationResponse extends BaseResponse {
  public static final int $stable = 8;

  @b_2("conversation")
  private UserConversation conversation;

  @b_2("is_blocked_by_me")
  private boolean isBlockedByMe;

  /**
   * isHasBlockedMe holds key has_blocked_me, and isBlockedByMe covers the opposite direction. Both
   * are primitives, so they are false when never assigned.
   */
  @b_2("has_blocked_me")
  private boolean isHasBlockedMe;

  @b_2("messages")
  private List<Message> messages;

  @b_2("receiver_user")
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
