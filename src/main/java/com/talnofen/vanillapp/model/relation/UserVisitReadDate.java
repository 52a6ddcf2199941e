package com.talnofen.vanillapp.model.relation;

import td.b_2;

/**
 * Same shape as NotificationReadDate, but the date field here is created_at. userId reads 0 and
 * createdAt null until set.
 */
public final class UserVisitReadDate {
   public static final int $stable = 8;
   @b_2("created_at")
   private String createdAt;
   @b_2("user_id")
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
