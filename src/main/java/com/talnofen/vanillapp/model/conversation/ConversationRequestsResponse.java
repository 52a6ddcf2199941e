/*
 * Wraps the list of conversation requests that Gson reads from the conversation_requests key. The
 * getter returns the held list itself, which is null when the key is absent, and the setter
 * replaces it.
 */
package com.talnofen.vanillapp.model.conversation;

import com.talnofen.vanillapp.model.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/** Conversation requests response. */
public final class ConversationRequestsResponse extends BaseResponse {
  public static final int $stable = 8;

  @SerializedName("conversation_requests")
  private List<ConversationRequestData> conversationRequests;

  public final List<ConversationRequestData> getConversationRequests() {
    return conversationRequests;
  }

  public final void setConversationRequests(List<ConversationRequestData> conversationRequests) {
    this.conversationRequests = conversationRequests;
  }
}
