/*
 * Models one like on a user photo as Gson reads it. It has the same shape as UserPhotoComment
 * without the comment text: who liked it (userId, username, profilePhotoURL) and which photo (the
 * user_photo_* fields and photoURL). It has plain accessors and no logic.
 */
package com.talnofen.vanillapp.model.user.photo.like;

import com.google.gson.annotations.SerializedName;

public final class UserPhotoLike {
   public static final int $stable = 8;
   @SerializedName("created_at")
   private String createdAt;
   /**
    * lastActivityDate and profilePhotoURL have getters but no setters, so only reflection such as
    * Gson sets them; otherwise they stay null.
    */
   @SerializedName("last_activity_date")
   private String lastActivityDate;
   @SerializedName("photo_url")
   private String photoURL;
   @SerializedName("profile_photo_url")
   private String profilePhotoURL;
   /**
    * The ids are primitives, so an absent key reads as 0. userId and userPhotoUserId are separate
    * keys, and nothing here checks how they relate.
    */
   @SerializedName("user_id")
   private int userId;
   @SerializedName("user_photo_created_at")
   private String userPhotoCreatedAt;
   @SerializedName("user_photo_id")
   private int userPhotoId;
   @SerializedName("user_photo_like_id")
   private int userPhotoLikeId;
   @SerializedName("user_photo_user_id")
   private int userPhotoUserId;
   @SerializedName("user_photo_username")
   private String userPhotoUsername;
   @SerializedName("username")
   private String username;

   public final String getCreatedAt() {
      return this.createdAt;
   }

   public final String getLastActivityDate() {
      return this.lastActivityDate;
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

   public final String getUserPhotoCreatedAt() {
      return this.userPhotoCreatedAt;
   }

   public final int getUserPhotoId() {
      return this.userPhotoId;
   }

   public final int getUserPhotoLikeId() {
      return this.userPhotoLikeId;
   }

   public final int getUserPhotoUserId() {
      return this.userPhotoUserId;
   }

   public final String getUserPhotoUsername() {
      return this.userPhotoUsername;
   }

   public final String getUsername() {
      return this.username;
   }

   public final void setCreatedAt(String createdAt) {
      this.createdAt = createdAt;
   }

   public final void setPhotoURL(String photoURL) {
      this.photoURL = photoURL;
   }

   public final void setUserId(int userId) {
      this.userId = userId;
   }

   public final void setUserPhotoCreatedAt(String userPhotoCreatedAt) {
      this.userPhotoCreatedAt = userPhotoCreatedAt;
   }

   public final void setUserPhotoId(int userPhotoId) {
      this.userPhotoId = userPhotoId;
   }

   public final void setUserPhotoLikeId(int userPhotoLikeId) {
      this.userPhotoLikeId = userPhotoLikeId;
   }

   public final void setUserPhotoUserId(int userPhotoUserId) {
      this.userPhotoUserId = userPhotoUserId;
   }

   public final void setUserPhotoUsername(String userPhotoUsername) {
      this.userPhotoUsername = userPhotoUsername;
   }

   public final void setUsername(String username) {
      this.username = username;
   }
}
