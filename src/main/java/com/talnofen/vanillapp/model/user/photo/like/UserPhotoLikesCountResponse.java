/*
 * Answers a like-count query for one photo on top of BaseResponse: the total, whether the photo is
 * liked, and the photo and its user ids.
 */
package com.talnofen.vanillapp.model.user.photo.like;

import com.talnofen.vanillapp.model.BaseResponse;

import com.google.gson.annotations.SerializedName;

public final class UserPhotoLikesCountResponse extends BaseResponse {
   public static final int $stable = 8;
   /**
    * The JSON key is count but the Java name is likesCount, so the two names differ when matching
    * payloads to code.
    */
   @SerializedName("count")
   private int likesCount;
   /**
    * The field isLiked is exposed as isLiked() and setLiked(). A missing key leaves false, which
    * can't be told apart from a real "not liked".
    */
   @SerializedName("is_liked")
   private boolean isLiked;
   @SerializedName("user_photo_id")
   private int userPhotoId;
   @SerializedName("user_photo_user_id")
   private int userPhotoUserId;

   public final int getLikesCount() {
      return this.likesCount;
   }

   public final int getUserPhotoId() {
      return this.userPhotoId;
   }

   public final int getUserPhotoUserId() {
      return this.userPhotoUserId;
   }

   public final boolean isLiked() {
      return this.isLiked;
   }

   public final void setLiked(boolean isLiked) {
      this.isLiked = isLiked;
   }

   public final void setLikesCount(int likesCount) {
      this.likesCount = likesCount;
   }

   public final void setUserPhotoId(int userPhotoId) {
      this.userPhotoId = userPhotoId;
   }

   public final void setUserPhotoUserId(int userPhotoUserId) {
      this.userPhotoUserId = userPhotoUserId;
   }
}
