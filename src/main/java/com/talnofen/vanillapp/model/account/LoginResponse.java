/*
 * Holds the parsed login reply: Gson maps each JSON key named in @SerializedName onto a private
 * field, including the nested User, UserSettings and UserSubscription objects, and the getters
 * return those values unchanged. Unlike the activation reply, it also has a setter for every
 * field, so callers can overwrite any value after parsing. Nothing here checks or copies what is
 * stored.
 */
package com.talnofen.vanillapp.model.account;

import com.talnofen.vanillapp.model.BaseResponse;
import com.talnofen.vanillapp.model.user.User;
import com.talnofen.vanillapp.model.user.UserSettings;
import com.talnofen.vanillapp.model.user.subscription.UserSubscription;

import com.google.gson.annotations.SerializedName;

/** User login response. */
public final class LoginResponse extends BaseResponse {
  public static final int $stable = 8;

  @SerializedName("user_id")
  private int userId;

  @SerializedName("firebase_token")
  private String firebaseToken;

  @SerializedName("token")
  private String token;

  /**
   * The JSON key user_settings lands in userSettingsData, so the getter and setter carry the Data
   * suffix while the key does not.
   */
  @SerializedName("user_settings")
  private UserSettings userSettingsData;

  @SerializedName("user_subscription")
  private UserSubscription userSubscription;

  @SerializedName("user")
  private User user;

  /**
   * userStatus and talkative are plain ints, so a reply missing either key leaves 0, which cannot
   * be told apart from a 0 the server sent.
   */
  @SerializedName("user_status")
  private int userStatus;

  @SerializedName("talkative")
  private int talkative;

  public final String getFirebaseToken() {
    return firebaseToken;
  }

  public final int getTalkative() {
    return talkative;
  }

  public final String getToken() {
    return token;
  }

  public final User getUser() {
    return user;
  }

  public final int getUserId() {
    return userId;
  }

  public final UserSettings getUserSettingsData() {
    return userSettingsData;
  }

  public final int getUserStatus() {
    return userStatus;
  }

  public final UserSubscription getUserSubscription() {
    return userSubscription;
  }

  public final void setFirebaseToken(String firebaseToken) {
    this.firebaseToken = firebaseToken;
  }

  public final void setTalkative(int talkative) {
    this.talkative = talkative;
  }

  public final void setToken(String token) {
    this.token = token;
  }

  public final void setUser(User user) {
    this.user = user;
  }

  public final void setUserId(int userId) {
    this.userId = userId;
  }

  public final void setUserSettingsData(UserSettings userSettings) {
    this.userSettingsData = userSettings;
  }

  public final void setUserStatus(int userStatus) {
    this.userStatus = userStatus;
  }

  public final void setUserSubscription(UserSubscription userSubscription) {
    this.userSubscription = userSubscription;
  }
}
