/*
 * Immutable pair that carries a subscription activity together with the billing.SubscriptionOffer
 * chosen for it.
 */
package com.talnofen.vanillapp.view.activity;

public final class ActivityAndConfig {
    public final BaseSubscriptionActivity activity;
    public final billing.SubscriptionOffer config;

    public ActivityAndConfig(BaseSubscriptionActivity activity, billing.SubscriptionOffer config) {
        this.activity = activity;
        this.config = config;
    }
}
