/*
 * Describes one conversation request as Gson parses it, either on its own inside an approval reply
 * or as an element of a request list. It carries user details (two ids, username, photo url,
 * gender, preference) alongside the message, the creation time and an optional linked UserStory,
 * all exposed read-only through getters.
 */
package com.talnofen.vanillapp.model.conversation;

import com.talnofen.vanillapp.model.user.story.UserStory;

import com.google.gson.annotations.SerializedName;

/** Conversation request model data class holder. */
public final class ConversationRequestData {
  public static final int $stable = 8;

  @SerializedName("conversation_request_id")
  private int conversationRequestId;

  @SerializedName("request_user_id")
  private int requestUserId;

  @SerializedName("user_id")
  private int userId;

  @SerializedName("username")
  private String username;

  @SerializedName("profile_photo_url")
  private String profilePhotoURL;

  @SerializedName("sexual_preference")
  private int sexualPreference;

  @SerializedName("gender")
  private int gender;

  @SerializedName("message")
  private String message;

  /**
   * created_at stays the raw string from the reply; unlike UserConversation, nothing here parses
   * it into a date.
   */
  @SerializedName("created_at")
  private String createdAt;

  /**
   * Boxed, so an absent user_story_id stays null, while the int ids above fall back to 0.
   */
  @SerializedName("user_story_id")
  private Integer userStoryId;

  /**
   * Held as an int, not a boolean, and isNew() returns that int, so callers must compare it
   * against numbers.
   */
  @SerializedName("is_new")
  private int isNew;

  @SerializedName("user_story")
  private UserStory userStory;

  public final int getConversationRequestId() {
    return conversationRequestId;
  }

  public final String getCreatedAt() {
    return createdAt;
  }

  public final int getGender() {
    return gender;
  }

  public final String getMessage() {
    return message;
  }

  public final String getProfilePhotoURL() {
    return profilePhotoURL;
  }

  public final int getRequestUserId() {
    return requestUserId;
  }

  public final int getSexualPreference() {
    return sexualPreference;
  }

  public final int getUserId() {
    return userId;
  }

  public final UserStory getUserStory() {
    return userStory;
  }

  public final Integer getUserStoryId() {
    return userStoryId;
  }

  public final String getUsername() {
    return username;
  }

  public final int isNew() {
    return isNew;
  }
}
