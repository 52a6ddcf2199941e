package com.talnofen.vanillapp.view.activity;

/**
 * Injector type of the ClaimSubscription screen on the activity component; the screen's base class fills its
 * fields from the component it casts to its own marker type.
 */
public interface ClaimSubscriptionActivityInjector {
}
