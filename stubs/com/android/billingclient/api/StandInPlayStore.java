// Part of the stand-in for Google Play Billing (not served): the store's content that the stand-in
// BillingClient answers with. It is empty, so the user is unpaid and no offer exists; only a test's
// own call may put a purchase or a product here.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class StandInPlayStore {
    private static final List<Purchase> purchases = new ArrayList<>();
    private static final List<ProductDetails> productDetails = new ArrayList<>();

    private StandInPlayStore() {
    }

    public static synchronized void setPurchases(List<Purchase> list) {
        purchases.clear();
        purchases.addAll(list);
    }

    public static synchronized void setProductDetails(List<ProductDetails> list) {
        productDetails.clear();
        productDetails.addAll(list);
    }

    public static synchronized void reset() {
        purchases.clear();
        productDetails.clear();
    }

    static synchronized List<Purchase> purchases(String productType) {
        List<Purchase> result = new ArrayList<>();
        if (BillingClient.ProductType.SUBS.equals(productType)) {
            result.addAll(purchases);
        }
        return result;
    }

    static synchronized List<ProductDetails> productDetails(QueryProductDetailsParams params) {
        List<ProductDetails> result = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            for (ProductDetails details : productDetails) {
                if (details.getProductId().equals(product.getProductId())) {
                    result.add(details);
                }
            }
        }
        return result;
    }
}
