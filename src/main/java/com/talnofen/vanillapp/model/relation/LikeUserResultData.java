/*
 * Holds the data of a like result: a firebase token, two profile photo URLs, a user id and a
 * username, all strings exposed only through getters.
 */
package com.talnofen.vanillapp.model.relation;

import com.google.gson.annotations.SerializedName;

public final class LikeUserResultData {
   public static final int $stable = 0;
   @SerializedName("firebase_token")
   private String firebaseToken;
   /**
    * The 1 and 2 suffixes follow the JSON keys; this class does not say which user each photo
    * belongs to.
    */
   @SerializedName("user_1_profile_photo_url")
   private String user1ProfilePhotoURL;
   @SerializedName("user_2_profile_photo_url")
   private String user2ProfilePhotoURL;
   /**
    * userId is a String here, while UserBlock and UserVisit in this package store user ids as int.
    */
   @SerializedName("user_id")
   private String userId;
   @SerializedName("username")
   private String username;

   public final String getFirebaseToken() {
      return this.firebaseToken;
   }

   public final String getUser1ProfilePhotoURL() {
      return this.user1ProfilePhotoURL;
   }

   public final String getUser2ProfilePhotoURL() {
      return this.user2ProfilePhotoURL;
   }

   public final String getUserId() {
      return this.userId;
   }

   public final String getUsername() {
      return this.username;
   }
}
