package com.talnofen.vanillapp.model.relation;

import androidx.annotation.Keep;

import com.talnofen.vanillapp.model.BaseResponse;
import com.talnofen.vanillapp.model.user.User;

import java.util.List;

import td.b_2;

/**
 * Keep stops shrinking tools from removing or renaming this class. page reads 0 when unset.
 */
@Keep
public final class UsersNearbyResponse extends BaseResponse {
   public static final int $stable = 8;
   @b_2("page")
   private int page;
   @b_2("users_nearby")
   private List<User> usersNearby;

   public final int getPage() {
      return this.page;
   }

   public final List<User> getUsersNearby() {
      return this.usersNearby;
   }
}
