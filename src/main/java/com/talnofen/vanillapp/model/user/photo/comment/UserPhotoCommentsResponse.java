/*
 * Carries a photo together with its comments on top of BaseResponse. The photo id is also given as
 * its own top-level key, apart from the nested UserPhoto.
 */
package com.talnofen.vanillapp.model.user.photo.comment;

import com.talnofen.vanillapp.model.BaseResponse;
import com.talnofen.vanillapp.model.user.photo.UserPhoto;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class UserPhotoCommentsResponse extends BaseResponse {
   public static final int $stable = 8;
   @SerializedName("user_photo")
   private UserPhoto userPhoto;
   /**
    * Null if the key is absent, and an empty list for an empty JSON array. The getter hands out
    * this same list, so a caller's changes show through this object.
    */
   @SerializedName("user_photo_comments")
   private List<UserPhotoComment> userPhotoComments;
   @SerializedName("user_photo_id")
   private int userPhotoId;

   public final UserPhoto getUserPhoto() {
      return this.userPhoto;
   }

   public final List<UserPhotoComment> getUserPhotoComments() {
      return this.userPhotoComments;
   }

   public final int getUserPhotoId() {
      return this.userPhotoId;
   }

   public final void setUserPhoto(UserPhoto userPhoto) {
      this.userPhoto = userPhoto;
   }

   public final void setUserPhotoComments(List<UserPhotoComment> userPhotoComments) {
      this.userPhotoComments = userPhotoComments;
   }

   public final void setUserPhotoId(int userPhotoId) {
      this.userPhotoId = userPhotoId;
   }
}
