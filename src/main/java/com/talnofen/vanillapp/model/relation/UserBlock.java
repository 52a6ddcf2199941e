/*
 * Describes one block entry of BlockedUsersListResponse: the id of the block record, the ids of
 * two users, plus a username, photo URL and creation time. A missing key leaves an int at 0 and a
 * string null, so an id of 0 can mean the key was absent. Setters let code build or edit an entry
 * outside deserialization.
 */
package com.talnofen.vanillapp.model.relation;

import com.google.gson.annotations.SerializedName;

public final class UserBlock {
   public static final int $stable = 8;
   /**
    * Three distinct ints: userBlockId names the block record, while userId and blockedUserId name
    * the two users. Mixing them up still type-checks.
    */
   @SerializedName("blocked_user_id")
   private int blockedUserId;
   /**
    * Kept as the raw created_at string, with no date parsing here.
    */
   @SerializedName("created_at")
   private String createdAt;
   @SerializedName("profile_photo_url")
   private String profilePhotoURL;
   @SerializedName("user_block_id")
   private int userBlockId;
   @SerializedName("user_id")
   private int userId;
   @SerializedName("username")
   private String username;

   public final int getBlockedUserId() {
      return this.blockedUserId;
   }

   public final String getCreatedAt() {
      return this.createdAt;
   }

   public final String getProfilePhotoURL() {
      return this.profilePhotoURL;
   }

   public final int getUserBlockId() {
      return this.userBlockId;
   }

   public final int getUserId() {
      return this.userId;
   }

   public final String getUsername() {
      return this.username;
   }

   public final void setBlockedUserId(int blockedUserId) {
      this.blockedUserId = blockedUserId;
   }

   public final void setCreatedAt(String createdAt) {
      this.createdAt = createdAt;
   }

   public final void setProfilePhotoURL(String profilePhotoURL) {
      this.profilePhotoURL = profilePhotoURL;
   }

   public final void setUserBlockId(int userBlockId) {
      this.userBlockId = userBlockId;
   }

   public final void setUserId(int userId) {
      this.userId = userId;
   }

   public final void setUsername(String username) {
      this.username = username;
   }
}
