/*
 * Returns the visit list together with the visit read date inside a BaseResponse, each mapped from
 * its own JSON key.
 */
package com.talnofen.vanillapp.model.relation;

import com.talnofen.vanillapp.model.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class UserVisitsResponse extends BaseResponse {
   public static final int $stable = 8;
   /**
    * Same type and same key as in UserNewVisitsCountResponse.
    */
   @SerializedName("user_visits_read_date")
   private UserVisitReadDate userVisitReadDate;
   /**
    * Reuses UserVisit, the element type of NotificationsResponse.getUserVisits; the setter
    * replaces the list by reference.
    */
   @SerializedName("user_visits")
   private List<UserVisit> userVisits;

   public final UserVisitReadDate getUserVisitReadDate() {
      return this.userVisitReadDate;
   }

   public final List<UserVisit> getUserVisits() {
      return this.userVisits;
   }

   public final void setUserVisitReadDate(UserVisitReadDate userVisitReadDate) {
      this.userVisitReadDate = userVisitReadDate;
   }

   public final void setUserVisits(List<UserVisit> userVisits) {
      this.userVisits = userVisits;
   }
}
