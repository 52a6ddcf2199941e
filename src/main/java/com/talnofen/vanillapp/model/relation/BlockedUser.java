/*
 * Holds the id from blocked_user_id; with no setter or constructor, code can only read it.
 */
package com.talnofen.vanillapp.model.relation;

import com.google.gson.annotations.SerializedName;

public final class BlockedUser {
   public static final int $stable = 0;
   @SerializedName("blocked_user_id")
   private int blockedUserId;

   public final int getBlockedUserId() {
      return this.blockedUserId;
   }
}
