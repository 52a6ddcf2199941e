/*
 * Wraps the blocked_users list in a BaseResponse, with a getter and a setter on the same
 * reference.
 */
package com.talnofen.vanillapp.model.relation;

import com.talnofen.vanillapp.model.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class BlockedUsersListResponse extends BaseResponse {
   public static final int $stable = 8;
   /**
    * The element type is UserBlock, not BlockedUser; the field is null when the JSON lacks this
    * key.
    */
   @SerializedName("blocked_users")
   private List<UserBlock> blockedUsers;

   public final List<UserBlock> getBlockedUsers() {
      return this.blockedUsers;
   }

   public final void setBlockedUsers(List<UserBlock> blockedUsers) {
      this.blockedUsers = blockedUsers;
   }
}
