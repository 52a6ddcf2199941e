/*
 * Holds only the create_date string of a match result, readable through its getter and never set
 * by code here.
 */
package com.talnofen.vanillapp.model.relation;

import com.google.gson.annotations.SerializedName;

public final class MatchResult {
   public static final int $stable = 0;
   @SerializedName("create_date")
   private String createDate;

   public final String getCreateDate() {
      return this.createDate;
   }
}
