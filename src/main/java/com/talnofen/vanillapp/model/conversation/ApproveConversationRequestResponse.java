/*
 * Holds the reply to approving a conversation request: the requester's User, the request as
 * ConversationRequestData and the conversation id. Gson maps each from its JSON key, and each has
 * a getter and a setter.
 */
package com.talnofen.vanillapp.model.conversation;

import com.talnofen.vanillapp.model.BaseResponse;
import com.talnofen.vanillapp.model.user.User;

import com.google.gson.annotations.SerializedName;

/** Approve conversation request response. */
public final class ApproveConversationRequestResponse extends BaseResponse {
  public static final int $stable = 8;

  @SerializedName("requester_user")
  private User requesterUser;

  @SerializedName("conversation_request")
  private ConversationRequestData requestData;

  /**
   * A boxed Integer rather than an int, so a reply without conversation_id leaves null instead of
   * 0, and callers must check it before unboxing.
   */
  @SerializedName("conversation_id")
  private Integer conversationId;

  public final Integer getConversationId() {
    return conversationId;
  }

  public final ConversationRequestData getRequestData() {
    return requestData;
  }

  public final User getRequesterUser() {
    return requesterUser;
  }

  public final void setConversationId(Integer conversationId) {
    this.conversationId = conversationId;
  }

  public final void setRequestData(ConversationRequestData conversationRequestData) {
    requestData = conversationRequestData;
  }

  public final void setRequesterUser(User user) {
    requesterUser = user;
  }
}
