package com.talnofen.vanillapp.model.conversation;

import com.talnofen.vanillapp.model.BaseResponse;

import td.b_2;

/** Send message response. */
public final class SendMessageResponse extends BaseResponse {
  public static final int $stable = 8;

  /**
   * The field is messageData, under key user_message.
   */
  @b_2("user_message")
  private Message messageData;

  public final Message getMessageData() {
    return messageData;
  }
}
