package com.talnofen.vanillapp.model.user.photo.comment;

import td.b_2;

/**
 * Has the same comment fields as UserPhotoComment plus the mention ids, but is a separate type
 * with no emoji check or translation support.
 */
public final class UserPhotoCommentMention {
   public static final int $stable = 8;
   @b_2("comment")
   private String comment = "";
   @b_2("created_at")
   private String createdAt;
   @b_2("last_activity_date")
   private String lastActivityDate;
   /**
    * mentionUserId, userId, userPhotoCommentId, userPhotoCommentMentionId and lastActivityDate
    * have no setter in this class, so other code can only read them.
    */
   @b_2("mention_user_id")
   private int mentionUserId;
   @b_2("photo_url")
   private String photoURL;
   @b_2("profile_photo_url")
   private String profilePhotoURL;
   @b_2("user_id")
   private int userId;
   @b_2("user_photo_comment_id")
   private int userPhotoCommentId;
   @b_2("user_photo_comment_mention_id")
   private int userPhotoCommentMentionId;
   @b_2("user_photo_id")
   private int userPhotoId;
   @b_2("username")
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
