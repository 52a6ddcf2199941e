/*
 * Holds a read date string and the user id it belongs to, mapped from the JSON keys read_date and
 * user_id; NotificationsResponse embeds one of these.
 */
package com.talnofen.vanillapp.model.notification;

import com.google.gson.annotations.SerializedName;

public final class NotificationReadDate {
   public static final int $stable = 8;
   /**
    * Kept as the raw string from the JSON, with no date parsing in this class.
    */
   @SerializedName("read_date")
   private String readDate;
   @SerializedName("user_id")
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
