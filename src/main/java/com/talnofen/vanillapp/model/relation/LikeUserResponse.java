/*
 * Reports the outcome of a like: a match flag from the match key and a result object, both
 * read-only since no setters exist.
 */
package com.talnofen.vanillapp.model.relation;

import com.talnofen.vanillapp.model.BaseResponse;

import com.google.gson.annotations.SerializedName;

public final class LikeUserResponse extends BaseResponse {
   public static final int $stable = 0;
   @SerializedName("match")
   private boolean isMatch;
   /**
    * Null when the JSON has no result key.
    */
   @SerializedName("result")
   private LikeUserResultData likeUserResult;

   public final LikeUserResultData getLikeUserResult() {
      return this.likeUserResult;
   }

   public final boolean isMatch() {
      return this.isMatch;
   }
}
