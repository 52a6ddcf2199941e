package com.talnofen.vanillapp.model.relation;

import td.b_2;

/**
 * Only holds the creation date, kept as an unparsed string.
 */
public final class MatchResult {
   public static final int $stable = 0;
   @b_2("create_date")
   private String createDate;

   public final String getCreateDate() {
      return this.createDate;
   }
}
