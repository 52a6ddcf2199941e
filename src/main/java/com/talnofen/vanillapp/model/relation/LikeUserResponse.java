package com.talnofen.vanillapp.model.relation;

import com.talnofen.vanillapp.model.BaseResponse;

import td.b_2;

public final class LikeUserResponse extends BaseResponse {
   public static final int $stable = 0;
   /**
    * isMatch is false and likeUserResult null unless filled, since this class has no setters.
    */
   @b_2("match")
   private boolean isMatch;
   @b_2("result")
   private LikeUserResultData likeUserResult;

   public final LikeUserResultData getLikeUserResult() {
      return this.likeUserResult;
   }

   public final boolean isMatch() {
      return this.isMatch;
   }
}
