package com.talnofen.vanillapp.model.conversation;

import com.talnofen.vanillapp.model.user.story.UserStory;

import td.b_2;

/** Conversation request model data class holder. */
public final class ConversationRequestData {
  public static final int $stable = 8;

  /**
   * This holder has no setters, so its values are fixed once it is filled.
   */
  @b_2("conversation_request_id")
  private int conversationRequestId;

  @b_2("request_user_id")
  private int requestUserId;

  @b_2("user_id")
  private int userId;

  @b_2("username")
  private String username;

  @b_2("profile_photo_url")
  private String profilePhotoURL;

  @b_2("sexual_preference")
  private int sexualPreference;

  @b_2("gender")
  private int gender;

  @b_2("message")
  private String message;

  @b_2("created_at")
  private String createdAt;

  /**
   * This is a nullable Integer, so a request may carry no story id; userStory is a reference and
   * may likewise be null.
   */
  @b_2("user_story_id")
  private Integer userStoryId;

  /**
   * The flag is held as an int, not a boolean, and isNew() returns that int, so callers compare
   * numbers.
   */
  @b_2("is_new")
  private int isNew;

  @b_2("user_story")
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
