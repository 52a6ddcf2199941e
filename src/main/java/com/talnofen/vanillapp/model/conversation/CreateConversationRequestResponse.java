/*
 * Carries the single User that Gson reads from request_user in the reply to creating a
 * conversation request; the setter lets callers replace it after parsing.
 */
package com.talnofen.vanillapp.model.conversation;

import com.talnofen.vanillapp.model.BaseResponse;
import com.talnofen.vanillapp.model.user.User;

import com.google.gson.annotations.SerializedName;

/** Create conversation request response. */
public final class CreateConversationRequestResponse extends BaseResponse {
  public static final int $stable = 8;

  @SerializedName("request_user")
  private User requestUser;

  public final User getRequestUser() {
    return requestUser;
  }

  public final void setRequestUser(User user) {
    requestUser = user;
  }
}
