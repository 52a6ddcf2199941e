// Stand-in for Google Play Billing's BillingClient (not served). There is no Play Store behind it:
// it connects at once, answers every query from StandInPlayStore (empty, so the user is unpaid and
// there is nothing to buy unless a test's own call fills it) and can start no purchase flow.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

/**
 * Builds a client that posts every callback to the main looper: queries made before
 * startConnection get SERVICE_DISCONNECTED with an empty list, and later queries are answered from
 * StandInPlayStore.
 */
public abstract class BillingClient {

    public @interface ProductType {
        String SUBS = "subs";
    }

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int BILLING_UNAVAILABLE = 3;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener);

    public abstract void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Stores nothing, and build does not ask for it, whereas the real builder refuses to build
         * unless pending purchases were enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new StandInBillingClient(listener);
        }
    }

    static final class StandInBillingClient extends BillingClient {
        private final PurchasesUpdatedListener purchasesUpdatedListener;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private boolean ready;

        StandInBillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
            this.purchasesUpdatedListener = purchasesUpdatedListener;
        }

        private static BillingResult result(int code, String message) {
            return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
        }

        @Override
        public void startConnection(BillingClientStateListener listener) {
            // Unlike the real client, which binds to the Play service and may fail or later
            // disconnect, this reports OK at once and never calls onBillingServiceDisconnected.
            ready = true;
            mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
            if (!ready) {
                mainHandler.post(() -> listener.onQueryPurchasesResponse(
                        result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected."), Collections.emptyList()));
                return;
            }
            mainHandler.post(() -> listener.onQueryPurchasesResponse(
                    result(BillingResponseCode.OK, ""), StandInPlayStore.purchases(params.getProductType())));
        }

        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
            if (!ready) {
                mainHandler.post(() -> listener.onProductDetailsResponse(
                        result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected."), Collections.emptyList()));
                return;
            }
            mainHandler.post(() -> listener.onProductDetailsResponse(
                    result(BillingResponseCode.OK, ""), StandInPlayStore.productDetails(params)));
        }

        /** No store app exists here, so no purchase can be made. */
        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            BillingResult billingResult = result(BillingResponseCode.BILLING_UNAVAILABLE, "Google Play is not available.");
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(billingResult, null));
            return billingResult;
        }
    }
}
