/*
 * Models one comment on a user photo as Gson reads it. It extends Translatable, giving the comment
 * text through getOriginal and the comment id through getTranslatableUniqueId, so code written
 * against Translatable can handle it. It is Serializable, so the whole object can go through Java
 * serialization. The only logic is the emoji-only check: isEmojiOnly computes it from comment once
 * and keeps it in _isEmojiOnly until setComment clears it.
 */
package com.talnofen.vanillapp.model.user.photo.comment;

import com.talnofen.vanillapp.model.Translatable;
import com.talnofen.vanillapp.util.EmojiChecker;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class UserPhotoComment extends Translatable implements Serializable {
   public static final int $stable = 8;
   /**
    * Starts as an empty string, so a comment built with the no-argument constructor has text. Gson
    * overwrites it only when the key is present, and an explicit JSON null still sets it to null.
    */
   @SerializedName("comment")
   private String comment = "";
   @SerializedName("created_at")
   private String createdAt;
   @SerializedName("last_activity_date")
   private String lastActivityDate;
   private Boolean _isEmojiOnly;
   @SerializedName("photo_url")
   private String photoURL;
   @SerializedName("profile_photo_url")
   private String profilePhotoURL;
   @SerializedName("user_id")
   private int userId;
   @SerializedName("user_photo_comment_id")
   private int userPhotoCommentId;
   @SerializedName("user_photo_created_at")
   private String userPhotoCreatedAt;
   @SerializedName("user_photo_id")
   private int userPhotoId;
   /**
    * The user_photo_* fields describe the commented photo and are kept apart from userId and
    * username; nothing links or checks them against each other.
    */
   @SerializedName("user_photo_user_id")
   private int userPhotoUserId;
   @SerializedName("user_photo_username")
   private String userPhotoUsername;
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

   /**
    * Hands the raw comment text to Translatable as the text to translate.
    */
   @Override
   public String getOriginal() {
      return this.comment;
   }

   public final String getPhotoURL() {
      return this.photoURL;
   }

   public final String getProfilePhotoURL() {
      return this.profilePhotoURL;
   }

   /**
    * Returns the comment id as the unique id Translatable asks for, so its uniqueness rests on
    * userPhotoCommentId; an unset id gives 0.
    */
   @Override
   public int getTranslatableUniqueId() {
      return this.userPhotoCommentId;
   }

   public final int getUserId() {
      return this.userId;
   }

   public final int getUserPhotoCommentId() {
      return this.userPhotoCommentId;
   }

   public final String getUserPhotoCreatedAt() {
      return this.userPhotoCreatedAt;
   }

   public final int getUserPhotoId() {
      return this.userPhotoId;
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

   // The result is computed once from the comment and cached.
   public final boolean isEmojiOnly() {
      Boolean cached = this._isEmojiOnly;
      // A stored value, true or false, is returned without calling EmojiChecker again.
      if (cached != null) {
         return cached;
      } else {
         // Uses the current comment. For example, after setComment("hi") the first call runs
         // EmojiChecker once and stores the answer, and later calls return it straight away.
         cached = EmojiChecker.isEmojiOnly(this.comment);
         this._isEmojiOnly = cached;
         return cached;
      }
   }

   /**
    * Clears _isEmojiOnly, so isEmojiOnly computes its result again for the new text.
    */
   public final void setComment(String comment) {
      this.comment = comment;
      this._isEmojiOnly = null;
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

   public final void setUserId(int userId) {
      this.userId = userId;
   }

   public final void setUserPhotoCommentId(int userPhotoCommentId) {
      this.userPhotoCommentId = userPhotoCommentId;
   }

   public final void setUserPhotoCreatedAt(String userPhotoCreatedAt) {
      this.userPhotoCreatedAt = userPhotoCreatedAt;
   }

   public final void setUserPhotoId(int userPhotoId) {
      this.userPhotoId = userPhotoId;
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
