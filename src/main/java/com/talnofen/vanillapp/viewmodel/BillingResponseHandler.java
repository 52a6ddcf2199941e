/*
 * Reacts to a Play Billing setup result: on a successful connection it runs the stored callback,
 * and on any other result it only logs the response code.
 */
package com.talnofen.vanillapp.viewmodel;

import android.util.Log;

import com.talnofen.vanillapp.util.CommonUtils;

import com.android.billingclient.api.BillingResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BillingResponseHandler {
    public final Function0<Unit> listener;

    public BillingResponseHandler(Function0<Unit> listener) {
        this.listener = listener;
    }

    public final void onBillingResult(BillingResult billingResult) {
        CommonUtils.checkParameterNotNull(billingResult, "billingResult");
        int responseCode = billingResult.getResponseCode();
        // Code 0 is BillingResponseCode.OK; for any other code, such as a disconnect, only the
        // code is logged and the listener is not run.
        if (responseCode == 0) {
            Log.d("SubscriptionViewModel", "Billing client is connected");
            this.listener.invoke();
        } else {
            Log.d("SubscriptionViewModel", "responseCode: " + responseCode);
        }
    }
}
