/*
 * Describes one visit entry, used by both UserVisitsResponse and NotificationsResponse: a visit
 * id, two user ids, a username, photo URL, creation time and an artificial flag. Every field is
 * mutable through setters, and a missing key leaves an int at 0 and a string null.
 */
package com.talnofen.vanillapp.model.relation;

import com.google.gson.annotations.SerializedName;

public final class UserVisit {
   public static final int $stable = 8;
   /**
    * Raw string from created_at, not parsed here.
    */
   @SerializedName("created_at")
   private String createdAt;
   /**
    * visit_id maps to a field named id, which getId and setId use.
    */
   @SerializedName("visit_id")
   private int id;
   /**
    * An int, not a boolean: isArtificial() returns the stored number and setArtificial takes one,
    * with no range check.
    */
   @SerializedName("is_artificial")
   private int isArtificial;
   @SerializedName("profile_photo_url")
   private String profilePhotoURL;
   /**
    * userId and visitUserId come from different keys, user_id and visit_user_id, and the class
    * does not relate them.
    */
   @SerializedName("user_id")
   private int userId;
   @SerializedName("username")
   private String username;
   @SerializedName("visit_user_id")
   private int visitUserId;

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
