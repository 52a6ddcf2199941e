/*
 * Gives each premium subscription type its store product id and builds a lookup from product id
 * back to type, filled once when the enum class initializes, in declaration order.
 */
package com.talnofen.vanillapp;

import com.talnofen.vanillapp.util.CommonUtils;

import java.util.LinkedHashMap;

/**
 * The premium subscriptions the app sells; each type knows its store product id.
 */
public final class PremiumSubscription {
    private PremiumSubscription() {
    }

    public static enum SubscriptionType {
        SUB_1;

        /**
         * Keyed by product id; if two types shared an id, the later one would replace the earlier.
         */
        public static final LinkedHashMap byProductId;
        private final String productId;

        static {
            SubscriptionType[] types =
                values();
            int capacity = CommonUtils.hashCapacity(types.length);

            LinkedHashMap productIdMap;
            // The initial capacity is never below 16, the default for LinkedHashMap.
            if (capacity < 16) {
                productIdMap = new LinkedHashMap(16);
            } else {
                productIdMap = new LinkedHashMap(capacity);
            }

            for (SubscriptionType type : types) {
                // Each constant's constructor has already run when the static block runs, so
                // productId is set here.
                productIdMap.put(type.productId, type);
            }

            byProductId = productIdMap;
        }

       SubscriptionType() {
          this.productId = "sub_1";
       }

       public final String getProductId() {
          return this.productId;
       }

    }
}
