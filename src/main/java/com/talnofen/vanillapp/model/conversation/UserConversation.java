/*
 * A conversation summary that Gson fills from JSON and that can be turned into a
 * ConversationEntity. getLastMessageDateStringAsDate converts the last message's UTC timestamp
 * text into a Date in the default time zone. toEntity combines that date with a numeric form of
 * the user id and with this object itself. The distance and hasNewMessages fields have no
 * @SerializedName and are meant to be set through their setters.
 */
package com.talnofen.vanillapp.model.conversation;

import java.io.Serializable;
import java.util.Date;

import kotlin.text.StringsKt;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

import entity.ConversationEntity;
import com.google.gson.annotations.SerializedName;

/** A user conversation. */
public final class UserConversation implements Serializable {
  public static final int $stable = 8;

  @SerializedName("conversation_id")
  private int conversationId;

  /**
   * Kept as a String, unlike conversationId; toEntity parses it into an int when it builds the
   * entity.
   */
  @SerializedName("conversation_user_id")
  private String userId;

  @SerializedName("conversation_username")
  private String username;

  @SerializedName("conversation_profile_photo_url")
  private String profilePhotoURL;

  @SerializedName("last_message")
  private Message lastMessage;

  @SerializedName("conversation_last_activity_date")
  private String lastActivityDate;

  @SerializedName("read_date")
  private String readDate;

  private Double distance;

  private boolean hasNewMessages;

  public final int getConversationId() {
    return conversationId;
  }

  public final Double getDistance() {
    return distance;
  }

  public final boolean getHasNewMessages() {
    return hasNewMessages;
  }

  public final String getLastActivityDate() {
    return lastActivityDate;
  }

  public final Message getLastMessage() {
    return lastMessage;
  }

  /**
   * Returns last message date as a {@link Date}.
   *
   * @return A date.
   */
  public final Date getLastMessageDateStringAsDate() {
    Message lastMessage;
    String createdAt;
    LocalDateTime localDateTime;

    // Both a missing last message and a missing createdAt leave createdAt null, so either case
    // ends in a null result without throwing.
    lastMessage = getLastMessage();
    createdAt = null;
    if (lastMessage != null) {
      createdAt = lastMessage.getCreatedAt();
    }
    if (createdAt != null) {
      try {
        // Reads createdAt as "yyyy-MM-dd HH:mm:ss" in UTC, then shifts it into the default zone
        // before dropping the zone. For example, 12:00:00 UTC becomes a local 14:00:00 when the
        // default zone is UTC+2.
        localDateTime =
            DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                .withZoneUTC()
                .parseDateTime(createdAt)
                .withZone(DateTimeZone.getDefault())
                .toLocalDateTime();
      } catch (Exception exception) {
        // Any parse failure, such as text in another format, is printed and turned into null
        // instead of being thrown, so callers get null for both missing and malformed timestamps.
        exception.printStackTrace();
        localDateTime = null;
      }
    } else {
      localDateTime = null;
    }
    // toDate builds the Date from these local fields in the default time zone; a null from either
    // earlier branch passes straight through as null.
    return localDateTime != null ? localDateTime.toDate() : null;
  }

  public final String getProfilePhotoURL() {
    return profilePhotoURL;
  }

  public final String getReadDate() {
    return readDate;
  }

  public final String getUserId() {
    return userId;
  }

  public final String getUsername() {
    return username;
  }

  public final void setConversationId(int conversationId) {
    this.conversationId = conversationId;
  }

  public final void setDistance(Double distance) {
    this.distance = distance;
  }

  public final void setHasNewMessages(boolean hasNewMessages) {
    this.hasNewMessages = hasNewMessages;
  }

  public final void setLastActivityDate(String lastActivityDate) {
    this.lastActivityDate = lastActivityDate;
  }

  public final void setLastMessage(Message lastMessage) {
    this.lastMessage = lastMessage;
  }

  public final void setProfilePhotoURL(String profilePhotoURL) {
    this.profilePhotoURL = profilePhotoURL;
  }

  public final void setReadDate(String readDate) {
    this.readDate = readDate;
  }

  public final void setUserId(String userId) {
    this.userId = userId;
  }

  public final void setUsername(String username) {
    this.username = username;
  }

  /**
   * Returns an entity model of this conversation.
   *
   * @return Entity model; a missing or non-numeric user id becomes 0.
   */
  public final ConversationEntity toEntity() {
    int conversationId;
    String userId;
    Integer parsedUserId;
    int usrId;
    Date lastMessageDateStringAsDate;

    conversationId = this.conversationId;
    userId = this.userId;
    // toIntOrNull returns null for text that is not a valid int, so "42" gives 42, while a null
    // id, "abc" or an out-of-range "99999999999" all give 0.
    usrId =
        (userId == null || (parsedUserId = StringsKt.toIntOrNull(userId)) == null)
            ? 0
            : parsedUserId.intValue();
    lastMessageDateStringAsDate = getLastMessageDateStringAsDate();
    // Passes this object itself as the third argument, together with a last-message date that may
    // be null.
    return new ConversationEntity(conversationId, usrId, this,
        lastMessageDateStringAsDate);
  }
}
