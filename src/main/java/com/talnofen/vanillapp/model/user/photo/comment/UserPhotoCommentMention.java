/*
 * Models one mention of a user inside a photo comment as Gson reads it from JSON. It carries the
 * comment text, ids, timestamps and display fields. Unlike UserPhotoComment, it is neither
 * Translatable nor Serializable and has no emoji cache.
 */
package com.talnofen.vanillapp.model.user.photo.comment;

import com.google.gson.annotations.SerializedName;

public final class UserPhotoCommentMention {
   public static final int $stable = 8;
   /**
    * Starts as an empty string, so text is present unless the JSON sends an explicit null.
    */
   @SerializedName("comment")
   private String comment = "";
   @SerializedName("created_at")
   private String createdAt;
   @SerializedName("last_activity_date")
   private String lastActivityDate;
   /**
    * lastActivityDate, mentionUserId, userId, userPhotoCommentId and userPhotoCommentMentionId
    * have getters but no setters. Only reflection such as Gson fills them; otherwise the strings
    * stay null and the ints stay 0.
    */
   @SerializedName("mention_user_id")
   private int mentionUserId;
   @SerializedName("photo_url")
   private String photoURL;
   @SerializedName("profile_photo_url")
   private String profilePhotoURL;
   @SerializedName("user_id")
   private int userId;
   @SerializedName("user_photo_comment_id")
   private int userPhotoCommentId;
   @SerializedName("user_photo_comment_mention_id")
   private int userPhotoCommentMentionId;
   @SerializedName("user_photo_id")
   private int userPhotoId;
   @SerializedName("username")
   private String username;

   public final String getComment() {
      return this.comment;
   }

   public final String getCreatedAt() {
      return this.createdAt;
   }

   public final String getLastActivityDate() {
      return this.lastActivityDate;
   }

   public final int getMentionUserId() {
      return this.mentionUserId;
   }

   public final String getPhotoURL() {
      return this.photoURL;
   }

   public final String getProfilePhotoURL() {
      return this.profilePhotoURL;
   }

   public final int getUserId() {
      return this.userId;
   }

   public final int getUserPhotoCommentId() {
      return this.userPhotoCommentId;
   }

   public final int getUserPhotoCommentMentionId() {
      return this.userPhotoCommentMentionId;
   }

   public final int getUserPhotoId() {
      return this.userPhotoId;
   }

   public final String getUsername() {
      return this.username;
   }

   public final void setComment(String comment) {
      this.comment = comment;
   }

   public final void setCreatedAt(String createdAt) {
      this.createdAt = createdAt;
   }

   public final void setPhotoURL(String photoURL) {
      this.photoURL = photoURL;
   }

   public final void setProfilePhotoURL(String profilePhotoURL) {
      this.profilePhotoURL = profilePhotoURL;
   }

   public final void setUserPhotoId(int userPhotoId) {
      this.userPhotoId = userPhotoId;
   }

   public final void setUsername(String username) {
      this.username = username;
   }
}
