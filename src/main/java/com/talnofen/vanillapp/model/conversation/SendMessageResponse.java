/*
 * Exposes the Message that Gson reads from the user_message key of the send-message reply; the
 * getter returns null when that key is absent.
 */
package com.talnofen.vanillapp.model.conversation;

import com.talnofen.vanillapp.model.BaseResponse;

import com.google.gson.annotations.SerializedName;

/** Send message response. */
public final class SendMessageResponse extends BaseResponse {
  public static final int $stable = 8;

  @SerializedName("user_message")
  private Message messageData;

  public final Message getMessageData() {
    return messageData;
  }
}
