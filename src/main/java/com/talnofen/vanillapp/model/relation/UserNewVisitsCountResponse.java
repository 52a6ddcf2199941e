/*
 * Carries a count of new visits and the visit read date in a BaseResponse. The count can only be
 * read, while the read date can also be replaced.
 */
package com.talnofen.vanillapp.model.relation;

import com.talnofen.vanillapp.model.BaseResponse;

import com.google.gson.annotations.SerializedName;

public final class UserNewVisitsCountResponse extends BaseResponse {
   public static final int $stable = 8;
   /**
    * Defaults to 0 when user_visits_count is absent, so a 0 cannot tell an absent key from no
    * visits.
    */
   @SerializedName("user_visits_count")
   private int userNewVisitsCount;
   @SerializedName("user_visits_read_date")
   private UserVisitReadDate userVisitReadDate;

   public final int getUserNewVisitsCount() {
      return this.userNewVisitsCount;
   }

   public final UserVisitReadDate getUserVisitReadDate() {
      return this.userVisitReadDate;
   }

   public final void setUserVisitReadDate(UserVisitReadDate userVisitReadDate) {
      this.userVisitReadDate = userVisitReadDate;
   }
}
