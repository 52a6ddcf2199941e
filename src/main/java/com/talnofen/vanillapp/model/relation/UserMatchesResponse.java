/*
 * Wraps the matches_data list of UserMatch entries; it is read-only, and the list is null when the
 * key is missing.
 */
package com.talnofen.vanillapp.model.relation;

import com.talnofen.vanillapp.model.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class UserMatchesResponse extends BaseResponse {
   public static final int $stable = 8;
   @SerializedName("matches_data")
   private List<UserMatch> userMatches;

   public final List<UserMatch> getUserMatches() {
      return this.userMatches;
   }
}
