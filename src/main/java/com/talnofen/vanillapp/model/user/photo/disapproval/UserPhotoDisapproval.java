/*
 * Holds one photo disapproval record as Gson reads it from JSON, with plain getters and setters
 * and no logic of its own.
 */
package com.talnofen.vanillapp.model.user.photo.disapproval;

import com.google.gson.annotations.SerializedName;

public final class UserPhotoDisapproval {
   public static final int $stable = 8;
   @SerializedName("created_at")
   private String createdAt;
   /**
    * A bare int code; no mapping of codes to meanings exists in this class, and a missing key
    * leaves 0.
    */
   @SerializedName("reason")
   private int reason;
   @SerializedName("user_id")
   private int userId;
   @SerializedName("user_photo_created_at")
   private String userPhotoCreatedAt;
   /**
    * Like the other ids, a missing key leaves 0 rather than null.
    */
   @SerializedName("user_photo_disapproval_id")
   private int userPhotoDisapprovalId;

   public final String getCreatedAt() {
      return this.createdAt;
   }

   public final int getReason() {
      return this.reason;
   }

   public final int getUserId() {
      return this.userId;
   }

   public final String getUserPhotoCreatedAt() {
      return this.userPhotoCreatedAt;
   }

   public final int getUserPhotoDisapprovalId() {
      return this.userPhotoDisapprovalId;
   }

   public final void setCreatedAt(String createdAt) {
      this.createdAt = createdAt;
   }

   public final void setReason(int reason) {
      this.reason = reason;
   }

   public final void setUserId(int userId) {
      this.userId = userId;
   }

   public final void setUserPhotoCreatedAt(String userPhotoCreatedAt) {
      this.userPhotoCreatedAt = userPhotoCreatedAt;
   }

   public final void setUserPhotoDisapprovalId(int userPhotoDisapprovalId) {
      this.userPhotoDisapprovalId = userPhotoDisapprovalId;
   }
}
