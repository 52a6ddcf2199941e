/*
 * Holds the conversation list that Gson reads from user_conversations, plus a separate count read
 * from conversation_requests_count. Both are read-only; the list is null and the count is 0 when
 * their keys are absent.
 */
package com.talnofen.vanillapp.model.conversation;

import com.talnofen.vanillapp.model.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/** User conversations response. */
public final class UserConversationsResponse extends BaseResponse {
  public static final int $stable = 8;

  @SerializedName("user_conversations")
  private List<UserConversation> userConversations;

  @SerializedName("conversation_requests_count")
  private int conversationRequestsCount;

  public final int getConversationRequestsCount() {
    return conversationRequestsCount;
  }

  public final List<UserConversation> getUserConversations() {
    return userConversations;
  }
}
