/*
 * Holds one photo approval record as Gson reads it from JSON, with each field bound to a
 * snake_case key by @SerializedName. It has plain getters and setters and no logic of its own.
 */
package com.talnofen.vanillapp.model.user.photo.approval;

import com.google.gson.annotations.SerializedName;

public final class UserPhotoApproval {
   public static final int $stable = 8;
   @SerializedName("created_at")
   private String createdAt;
   @SerializedName("photo_url")
   private String photoURL;
   /**
    * The ids are primitives, so a key missing from the JSON leaves 0 rather than null, and callers
    * can't tell an absent id from a real 0.
    */
   @SerializedName("user_id")
   private int userId;
   @SerializedName("user_photo_approval_id")
   private int userPhotoApprovalId;
   @SerializedName("user_photo_created_at")
   private String userPhotoCreatedAt;
   @SerializedName("user_photo_id")
   private int userPhotoId;

   public final String getCreatedAt() {
      return this.createdAt;
   }

   public final String getPhotoURL() {
      return this.photoURL;
   }

   public final int getUserId() {
      return this.userId;
   }

   public final int getUserPhotoApprovalId() {
      return this.userPhotoApprovalId;
   }

   public final String getUserPhotoCreatedAt() {
      return this.userPhotoCreatedAt;
   }

   public final int getUserPhotoId() {
      return this.userPhotoId;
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

   public final void setUserPhotoApprovalId(int userPhotoApprovalId) {
      this.userPhotoApprovalId = userPhotoApprovalId;
   }

   public final void setUserPhotoCreatedAt(String userPhotoCreatedAt) {
      this.userPhotoCreatedAt = userPhotoCreatedAt;
   }

   public final void setUserPhotoId(int userPhotoId) {
      this.userPhotoId = userPhotoId;
   }
}
