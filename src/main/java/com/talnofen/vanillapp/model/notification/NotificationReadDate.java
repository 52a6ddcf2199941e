package com.talnofen.vanillapp.model.notification;

import td.b_2;

/**
 * Holds one read date as a string; userId stays 0 and readDate null until set.
 */
public final class NotificationReadDate {
   public static final int $stable = 8;
   @b_2("read_date")
   private String readDate;
   @b_2("user_id")
   private int userId;

   public final String getReadDate() {
      return this.readDate;
   }

   public final int getUserId() {
      return this.userId;
   }

   public final void setReadDate(String readDate) {
      this.readDate = readDate;
   }

   public final void setUserId(int userId) {
      this.userId = userId;
   }
}
