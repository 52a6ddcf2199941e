package com.talnofen.vanillapp.viewmodel;

import android.util.Log;

import com.talnofen.vanillapp.util.CommonUtils;

import g4.BillingResult;

import uh.Callback;

public final class BillingResponseHandler {
    public final Callback listener;

    public BillingResponseHandler(Callback listener) {
        this.listener = listener;
    }

    public final void onBillingResult(BillingResult billingResult) {
        CommonUtils.checkParameterNotNull(billingResult, "billingResult");
        int responseCode = billingResult.responseCode;
        // Only response code 0 runs the listener; any other code is just logged and the listener
        // is not called.
        if (responseCode == 0) {
            Log.d("SubscriptionViewModel", "Billing client is connected");
            this.listener.invoke();
        } else {
            Log.d("SubscriptionViewModel", "responseCode: " + responseCode);
        }
    }
}
