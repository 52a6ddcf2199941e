/*
 * Pairs a created_at string with a user id; UserVisitsResponse and UserNewVisitsCountResponse each
 * hold one under the user_visits_read_date key.
 */
package com.talnofen.vanillapp.model.relation;

import com.google.gson.annotations.SerializedName;

public final class UserVisitReadDate {
   public static final int $stable = 8;
   @SerializedName("created_at")
   private String createdAt;
   @SerializedName("user_id")
   private int userId;

   public final String getCreatedAt() {
      return this.createdAt;
   }

   public final int getUserId() {
      return this.userId;
   }

   public final void setCreatedAt(String createdAt) {
      this.createdAt = createdAt;
   }

   public final void setUserId(int userId) {
      this.userId = userId;
   }
}
