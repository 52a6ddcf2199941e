/*
 * Holds one match entry of UserMatchesResponse, with final fields for username, match user id,
 * distance, create date and photo URL. The constructor runs CommonUtils.checkParameterNotNull on
 * each of those five before any field is assigned. Only the new state can change after
 * construction, through setNew.
 */
package com.talnofen.vanillapp.model.relation;

import com.talnofen.vanillapp.util.CommonUtils;

import com.google.gson.annotations.SerializedName;

public final class UserMatch {
   public static final int $stable = 8;
   @SerializedName("create_date")
   private final String date;
   @SerializedName("distance")
   private final String distance;
   /**
    * isNew carries no SerializedName annotation and is never derived from isNewInteger here. It changes only
    * through the constructor or setNew.
    */
   private boolean isNew;
   /**
    * The only field besides isNew that is not final, yet no method here writes it, so it holds
    * whatever deserialization put in, or 0.
    */
   @SerializedName("is_new")
   private int isNewInteger;
   @SerializedName("profile_photo_url")
   private final String profilePhotoURL;
   /**
    * Mapped from match_user_id rather than a user_id key.
    */
   @SerializedName("match_user_id")
   private final String userId;
   @SerializedName("username")
   private final String username;

   public UserMatch(String username, String userId, String distance, String date, String profilePhotoURL, boolean isNew) {
      // All five String arguments are checked before the assignments below; isNew is a primitive
      // and needs no check.
      CommonUtils.checkParameterNotNull(username, "username");
      CommonUtils.checkParameterNotNull(userId, "userId");
      CommonUtils.checkParameterNotNull(distance, "distance");
      CommonUtils.checkParameterNotNull(date, "date");
      CommonUtils.checkParameterNotNull(profilePhotoURL, "profilePhotoURL");
      this.username = username;
      this.userId = userId;
      this.distance = distance;
      this.date = date;
      this.profilePhotoURL = profilePhotoURL;
      this.isNew = isNew;
   }

   public final String getDate() {
      return this.date;
   }

   public final String getDistance() {
      return this.distance;
   }

   public final String getProfilePhotoURL() {
      return this.profilePhotoURL;
   }

   public final String getUserId() {
      return this.userId;
   }

   public final String getUsername() {
      return this.username;
   }

   public final boolean isNew() {
      return this.isNew;
   }

   /**
    * Returns the stored int unchanged; the class does not define which numbers mean new.
    */
   public final int isNewInteger() {
      return this.isNewInteger;
   }

   public final void setNew(boolean isNew) {
      this.isNew = isNew;
   }
}
