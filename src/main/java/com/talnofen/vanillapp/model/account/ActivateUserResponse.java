/*
 * Holds the parsed reply to an account activation call: Gson fills the four private fields from
 * the JSON keys named in each @SerializedName, and callers can only read them through the getters,
 * since there are no setters.
 */
package com.talnofen.vanillapp.model.account;

import com.talnofen.vanillapp.model.BaseResponse;

import com.google.gson.annotations.SerializedName;

/** User account activation response. */
public final class ActivateUserResponse extends BaseResponse {
  public static final int $stable = 0;

  /**
   * Stays 0 when the reply has no user_id key, because an int field cannot be null.
   */
  @SerializedName("user_id")
  private int userId;

  @SerializedName("username")
  private String username;

  @SerializedName("firebase_token")
  private String firebaseToken;

  @SerializedName("token")
  private String token;

  public final String getFirebaseToken() {
    return firebaseToken;
  }

  public final String getToken() {
    return token;
  }

  public final int getUserId() {
    return userId;
  }

  public final String getUsername() {
    return username;
  }
}
