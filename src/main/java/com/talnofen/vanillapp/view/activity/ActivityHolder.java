/*
 * Immutable wrapper that holds a single subscription activity reference in a final field.
 */
package com.talnofen.vanillapp.view.activity;

public final class ActivityHolder {
    public final BaseSubscriptionActivity activity;

    public ActivityHolder(BaseSubscriptionActivity activity) {
        this.activity = activity;
    }
}
