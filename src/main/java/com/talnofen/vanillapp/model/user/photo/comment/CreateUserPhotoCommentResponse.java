/*
 * Carries the reply to creating a photo comment on top of BaseResponse: the new comment as a
 * nested UserPhotoComment, plus the photo id and the photo's user id as separate top-level keys.
 */
package com.talnofen.vanillapp.model.user.photo.comment;

import com.talnofen.vanillapp.model.BaseResponse;

import com.google.gson.annotations.SerializedName;

public final class CreateUserPhotoCommentResponse extends BaseResponse {
   public static final int $stable = 8;
   /**
    * Gson builds this from the nested user_photo_comment object; it stays null if the key is
    * absent.
    */
   @SerializedName("user_photo_comment")
   private UserPhotoComment userPhotoComment;
   @SerializedName("user_photo_id")
   private int userPhotoId;
   /**
    * Read separately from the nested comment's own userPhotoUserId; nothing here checks that the
    * two agree.
    */
   @SerializedName("user_photo_user_id")
   private int userPhotoUserId;

   public final UserPhotoComment getUserPhotoComment() {
      return this.userPhotoComment;
   }

   public final int getUserPhotoId() {
      return this.userPhotoId;
   }

   public final int getUserPhotoUserId() {
      return this.userPhotoUserId;
   }

   public final void setUserPhotoComment(UserPhotoComment userPhotoComment) {
      this.userPhotoComment = userPhotoComment;
   }

   public final void setUserPhotoId(int userPhotoId) {
      this.userPhotoId = userPhotoId;
   }

   public final void setUserPhotoUserId(int userPhotoUserId) {
      this.userPhotoUserId = userPhotoUserId;
   }
}
