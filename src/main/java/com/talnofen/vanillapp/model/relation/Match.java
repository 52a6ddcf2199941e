package com.talnofen.vanillapp.model.relation;

/**
 * Plain mutable holder for a match: username, user id, distance, date, photo URL and a new flag.
 * Unlike UserMatch it has no SerializedName annotations and no null checks, so its String fields
 * can be null and are set through the constructor or the setters.
 */
public final class Match {
   public static final int $stable = 8;
   /**
    * Date and distance are stored as strings, with no parsing or formatting in this class.
    */
   private String date;
   private String distance;
   private boolean isNew;
   private String profilePhotoURL;
   private String userId;
   private String username;

   /**
    * The parameter order (username, userId, distance, date, photo URL, isNew) differs from the
    * field order, and swapping two String arguments still compiles.
    */
   public Match(String username, String userId, String distance, String date, String profilePhotoURL, boolean isNew) {
      this.username = username;
      this.userId = userId;
      this.distance = distance;
      this.date = date;
      this.profilePhotoURL = profilePhotoURL;
      this.isNew = isNew;
   }

   /**
    * Leaves all strings null and isNew false until the setters run.
    */
   public Match() {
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

   public final void setDate(String date) {
      this.date = date;
   }

   public final void setDistance(String distance) {
      this.distance = distance;
   }

   public final void setNew(boolean isNew) {
      this.isNew = isNew;
   }

   public final void setProfilePhotoURL(String profilePhotoURL) {
      this.profilePhotoURL = profilePhotoURL;
   }

   public final void setUserId(String userId) {
      this.userId = userId;
   }

   public final void setUsername(String username) {
      this.username = username;
   }
}
