/*
 * Enum of subscription products, with a static lookup from product id to constant.
 */
package com.talnofen.vanillapp;

import com.talnofen.vanillapp.util.CommonUtils;

import java.util.LinkedHashMap;

public enum PremiumSubscription$SubscriptionType {
    SUB_1;

    public static final LinkedHashMap byProductId;
    private final String productId;

    static {
        PremiumSubscription$SubscriptionType[] types =
            values();
        // The map starts with a capacity of at least 16. The static block runs after every
        // constant is constructed, so productId is set before it is used as a key. With SUB_1
        // alone, the map holds one entry: "sub_1" to SUB_1.
        int capacity = CommonUtils.hashCapacity(types.length);

        LinkedHashMap productIdMap;
        if (capacity < 16) {
            productIdMap = new LinkedHashMap(16);
        } else {
            productIdMap = new LinkedHashMap(capacity);
        }

        for (PremiumSubscription$SubscriptionType type : types) {
            productIdMap.put(type.productId, type);
        }

        byProductId = productIdMap;
    }

   PremiumSubscription$SubscriptionType() {
      this.productId = "sub_1";
   }

   public final String getProductId() {
      return this.productId;
   }

}
