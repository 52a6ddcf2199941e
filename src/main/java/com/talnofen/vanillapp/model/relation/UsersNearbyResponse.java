/*
 * Holds one page of nearby users as plain User objects, with the page number from the page key,
 * both read-only.
 */
package com.talnofen.vanillapp.model.relation;

import androidx.annotation.Keep;

import com.talnofen.vanillapp.model.BaseResponse;
import com.talnofen.vanillapp.model.user.User;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public final class UsersNearbyResponse extends BaseResponse {
   public static final int $stable = 8;
   @SerializedName("page")
   private int page;
   @SerializedName("users_nearby")
   private List<User> usersNearby;

   public final int getPage() {
      return this.page;
   }

   public final List<User> getUsersNearby() {
      return this.usersNearby;
   }
}
