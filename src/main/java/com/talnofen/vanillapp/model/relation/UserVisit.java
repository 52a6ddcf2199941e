package com.talnofen.vanillapp.model.relation;

import td.b_2;

public final class UserVisit {
   public static final int $stable = 8;
   @b_2("created_at")
   private String createdAt;
   @b_2("visit_id")
   private int id;
   @b_2("is_artificial")
   private int isArtificial;
   @b_2("profile_photo_url")
   private String profilePhotoURL;
   @b_2("user_id")
   private int userId;
   @b_2("username")
   private String username;
   @b_2("visit_user_id")
   private int visitUserId;

   /**
    * createdAt stays an unparsed string.
    */
   public final String getCreatedAt() {
      return this.createdAt;
   }

   public final int getId() {
      return this.id;
   }

   public final String getProfilePhotoURL() {
      return this.profilePhotoURL;
   }

   public final int getUserId() {
      return this.userId;
   }

   public final String getUsername() {
      return this.username;
   }

   public final int getVisitUserId() {
      return this.visitUserId;
   }

   public final int isArtificial() {
      return this.isArtificial;
   }

   public final void setArtificial(int isArtificial) {
      this.isArtificial = isArtificial;
   }

   public final void setCreatedAt(String createdAt) {
      this.createdAt = createdAt;
   }

   public final void setId(int id) {
      this.id = id;
   }

   public final void setProfilePhotoURL(String profilePhotoURL) {
      this.profilePhotoURL = profilePhotoURL;
   }

   public final void setUserId(int userId) {
      this.userId = userId;
   }

   public final void setUsername(String username) {
      this.username = username;
   }

   public final void setVisitUserId(int visitUserId) {
      this.visitUserId = visitUserId;
   }
}
